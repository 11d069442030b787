package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Defaults apply until replaced: not loading, metric units, user protection on.
 */
data class BreedingFollowUiState(
    val isLoading : Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
