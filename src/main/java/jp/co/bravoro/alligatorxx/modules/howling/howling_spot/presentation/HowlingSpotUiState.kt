/*
 * Immutable screen state holding a public key, a unit system and a protection flag, defaulting to
 * empty, METRIC and true.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class HowlingSpotUiState(
    val publicKey: String = "",
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
)
