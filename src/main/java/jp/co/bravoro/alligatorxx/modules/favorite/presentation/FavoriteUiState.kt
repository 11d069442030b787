package jp.co.bravoro.alligatorxx.modules.favorite.presentation

/**
 * Counts show zero until each repository emits its first value; the filter starts off.
 */
data class FavoriteUiState(
    val followCount: Int = 0,
    val followerCount: Int = 0,
    val isFilterEnabled: Boolean = false,
)
