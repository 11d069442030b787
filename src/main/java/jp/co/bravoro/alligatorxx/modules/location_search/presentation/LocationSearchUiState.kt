/*
 * Immutable snapshot of the location search screen's state. The defaults give an empty query text,
 * metric units, user protection on, isExpand true, and empty history and suggestion lists, so a
 * default instance needs no loaded data.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class LocationSearchUiState(
    val editText: String = "",
    val isFirstVisit: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
    val locationSearchHistory: List<LocationSearchHistory> = listOf(),
    val locationSearchSuggestKeyword: List<LocationSearchSuggestKeyword> =
        listOf(),
    val isExpand: Boolean = true,
)
