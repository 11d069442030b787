/*
 * Follow screen display state; defaults are not refreshing, premium prompt hidden, empty delete
 * target key, metric units, user protection on.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class FootprintFollowUiState(
    val isRefreshing: Boolean = false,
    val isInductionPremiumVisible: Boolean = false,
    val deleteTargetPublicKey: String = "",
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
)
