/*
 * Flags returned by FetchMatchesUseCase; all default to false.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

data class GetMatchesResult(
    val isEmpty: Boolean = false,
    val isLimit: Boolean = false,
    val isEndOfPagination: Boolean = false
)
