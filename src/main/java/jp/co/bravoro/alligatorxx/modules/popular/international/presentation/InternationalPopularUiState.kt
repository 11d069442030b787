/*
 * Carries the screen's display settings: the unit system, metric by default, and a user-protection
 * flag that is true by default.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class InternationalPopularUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
)
