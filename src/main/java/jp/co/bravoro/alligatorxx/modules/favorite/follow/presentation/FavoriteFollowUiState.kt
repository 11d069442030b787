package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation

import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Defaults: metric units, user protection on, no removal awaiting confirmation.
 */
data class FavoriteFollowUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtected: Boolean = true,
    val followToRemove: FavoriteFollow? = null,
)
