/*
 * Wraps the API reply for one page of international popular entries and maps it to database
 * records.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular as InternationalPopularRecord

data class InternationalPopularGetResponse(
    val result: Int,
    val data: List<InternationalPopular>
) {
    /**
     * The records keep the order of data, and an empty data list yields an empty list.
     */
    fun toRecord(): List<InternationalPopularRecord> {
        val records: MutableList<InternationalPopularRecord> = arrayListOf()
        for (i in data) {
            val record = i.toRecord()
            records.add(record)
        }
        return records
    }
}
