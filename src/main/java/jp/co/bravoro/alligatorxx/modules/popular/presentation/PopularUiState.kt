package jp.co.bravoro.alligatorxx.modules.popular.presentation

/**
 * The default of 0 is INTERNATIONAL's ordinal.
 */
data class PopularUiState(
    val initialPage: Int = 0
)
