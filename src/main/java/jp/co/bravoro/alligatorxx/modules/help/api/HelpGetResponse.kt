/*
 * Maps the API list into data-layer Help entities, one per element, in order.
 */
package jp.co.bravoro.alligatorxx.modules.help.api

data class HelpGetResponse(
    val data: List<Help>,
) {
    fun toEntity(): List<jp.co.bravoro.alligatorxx.modules.help.data.Help> {
        return this.data.map {
            // A null module becomes an empty string, so these entities never hold null there.
            jp.co.bravoro.alligatorxx.modules.help.data.Help(
                title = it.title,
                description = it.description,
                module = it.module ?: ""
            )
        }
    }
}
