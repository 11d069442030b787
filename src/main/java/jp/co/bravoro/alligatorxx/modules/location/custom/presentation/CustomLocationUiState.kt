/*
 * Screen state for custom location, defaulting to metric units with user protection enabled.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class CustomLocationUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
