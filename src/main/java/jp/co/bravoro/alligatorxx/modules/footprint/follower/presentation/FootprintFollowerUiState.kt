/*
 * Immutable follower screen state whose defaults mean not refreshing, metric units, and user
 * protection enabled.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class FootprintFollowerUiState(
    val isRefreshing: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
