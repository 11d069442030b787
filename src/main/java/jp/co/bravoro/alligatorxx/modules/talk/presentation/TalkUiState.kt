/*
 * Immutable talk screen state; its defaults mean nothing pending, every dialog hidden, metric
 * units and user protection on, and any change needs a new instance.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class TalkUiState(
    val pinPublicKey: String? = null,
    val unpinPublicKey: String? = null,
    val unpinPinnedAt: Long? = null,
    val isPinConfirmVisible: Boolean = false,
    val isUnpinConfirmVisible: Boolean = false,
    val isInductionPremiumVisible: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = true
)
