/*
 * Holds a filters-get response: an integer result plus its FiltersGetData payload.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api.response

data class FiltersGetResponse(
    val result: Int,
    val data: FiltersGetData
)
