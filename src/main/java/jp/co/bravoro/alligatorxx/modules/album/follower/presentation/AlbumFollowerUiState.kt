/*
 * Holds album follower screen state: refresh flag, unit system and protection flag, each with a
 * default.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class AlbumFollowerUiState(
    val isRefreshing: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
)
