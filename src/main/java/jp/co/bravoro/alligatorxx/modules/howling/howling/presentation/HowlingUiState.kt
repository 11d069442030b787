/*
 * Immutable screen state; publicKey is compared with each howling's key to choose home or profile
 * navigation.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class HowlingUiState(
    val publicKey: String = "",
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
