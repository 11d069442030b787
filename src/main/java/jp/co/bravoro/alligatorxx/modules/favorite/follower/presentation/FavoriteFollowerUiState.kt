package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * UI state for the Favorite Followers screen.
 *
 * @property isLoading Whether data is being loaded.
 * @property unitSystem Unit system used for display.
 */
data class FavoriteFollowerUiState(
    val isLoading: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
    val isPremium: Boolean = false,
)
