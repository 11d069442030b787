/*
 * Holds the location screen's display settings, defaulting to metric units with user protection
 * on.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class LocationUiState (
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
)
