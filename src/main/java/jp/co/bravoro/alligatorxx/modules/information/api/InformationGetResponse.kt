/*
 * Carries a page payload and converts its items into Information entities.
 */
package jp.co.bravoro.alligatorxx.modules.information.api

import jp.co.bravoro.alligatorxx.modules.information.data.Information

data class InformationGetResponse(
    val result: Int,
    val data: List<Data>,
) {
    /**
     * Maps items one-to-one and leaves each id at its default 0.
     */
    fun toEntity(): List<Information> {
        return data.map {
            Information(
                title = it.title,
                description = it.description,
                date = it.date
            )
        }
    }
}
