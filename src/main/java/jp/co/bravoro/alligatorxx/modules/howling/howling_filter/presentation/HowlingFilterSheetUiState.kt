/*
 * Holds sheet state for the UI; the filter starts hidden.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

data class HowlingFilterSheetUiState(
    val isFilterVisible: Boolean = false
)
