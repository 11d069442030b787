/*
 * Immutable state for the breeding filter screen. Every field has a default, so
 * `BreedingFilterUiState()` gives all flags off, an empty keyword, NEAR sort and attribute level
 * zero.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation

import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

data class BreedingFilterUiState(
    val isFilterEnabled: Boolean = false,
    val isKeywordEnabled: Boolean = false,
    val showInputKeyword: Boolean = false,
    val keyword: String = "",
    val isSortEnabled: Boolean = false,
    val showInputSort: Boolean = false,
    val sort: ListFilter.Sort = ListFilter.Sort.NEAR,
    val attributeLevel: Int = 0,
    val showFeatureLock: Boolean = false,
)
