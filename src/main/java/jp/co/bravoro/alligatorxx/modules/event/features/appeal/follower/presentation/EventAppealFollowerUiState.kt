/*
 * Holds display settings for the follower appeal screen, defaulting to metric units with user
 * protection off.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class EventAppealFollowerUiState(
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false
)
