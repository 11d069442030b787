/*
 * Holds the display settings for the follow list: by default it is not refreshing, uses metric
 * units and has user protection turned on.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class AlbumFollowUiState(
    val isRefreshing : Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection : Boolean = true
)
