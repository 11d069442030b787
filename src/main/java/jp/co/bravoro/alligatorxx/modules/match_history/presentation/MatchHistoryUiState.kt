/*
 * Immutable state for the match-history screen: display flags plus three nullable MatchHistory
 * slots, each null until a record is set for the like, nope or matching prompt.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class MatchHistoryUiState(
    val isSensitiveMask: Boolean = false,
    val isPremium: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false,
    val showPremiumInduction: Boolean = false,
    val showLikeConfirm: MatchHistory? = null,
    val showNopeConfirm: MatchHistory? = null,
    val showMatching: MatchHistory? = null,
)
