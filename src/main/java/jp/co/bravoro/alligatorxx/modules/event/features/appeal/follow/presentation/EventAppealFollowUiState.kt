/*
 * Holds the screen's display settings, which default to metric units with user protection off.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class EventAppealFollowUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false
)
