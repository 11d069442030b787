/*
 * Immutable screen state for the notifications view, whose defaults mean no album request
 * notification, not premium, metric units and user protection turned on.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class NotificationUiState(
    val showAlbumRequestNotification: Notification?= null,
    val isInductionPremiumVisible: Boolean = false,
    val isPremium: Boolean = false,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection:Boolean = true
)
