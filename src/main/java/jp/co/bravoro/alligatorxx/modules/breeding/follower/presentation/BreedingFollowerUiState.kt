/*
 * Immutable state passed to BreedingFollowerItem; change it with copy(), and omitted arguments
 * fall back to these defaults.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class BreedingFollowerUiState(
    val isLoading: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,

    )
