/*
 * Holds the state the favorite filter screen draws from; a default instance has every flag off, an
 * empty keyword, NEAR sort and level 0.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation

import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

/**
 * As a data class, its fields are read-only, so a change is a copy call, and two states with equal
 * fields compare equal.
 */
data class FavoriteFilterUiState(
    val isFilterEnabled: Boolean = false,
    val isKeywordEnabled: Boolean = false,
    val showInputKeyword: Boolean = false,
    val keyword: String = "",
    val isSortEnabled: Boolean = false,
    val showInputSort: Boolean = false,
    val sort: ListFilter.Sort = ListFilter.Sort.NEAR,
    val attributeLevel: Int = 0, // 属性レベル
    val showFeatureLock: Boolean = false
)
