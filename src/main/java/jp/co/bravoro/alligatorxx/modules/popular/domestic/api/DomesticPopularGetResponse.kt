/*
 * Envelope for one page response, where toRecord maps each listed user to its data-layer record
 * and keeps their order.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

data class DomesticPopularGetResponse(
        val result: Int,
        val data: List<DomesticPopular>
) {
    fun toRecord(): List<jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular>{
        return data.map {
            it.toRecord()
        }
    }
}
