/*
 * Pairs an integer result with a FiltersSaveData payload for a save response.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api.response

/**
 * Being a data class, it gets generated equals, hashCode, toString and copy.
 */
data class FiltersSaveResponse(
    val result: Int,
    val data: FiltersSaveData
)
