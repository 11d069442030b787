/*
 * Immutable snapshot of the settings screen's state. Every field has a default, so an empty
 * constructor gives the starting state, and copy can produce changed versions.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class SettingUiState(
    val publicBreeding: PublicBreeding = PublicBreeding.BOTH,
    val isJoinPopularUser: Boolean = true,
    val matchMessage: String = "",
    val isShowAd: Boolean = true,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true,
    val isLoading: Boolean = false,
    val showPremiumInduction: Boolean = false
)
