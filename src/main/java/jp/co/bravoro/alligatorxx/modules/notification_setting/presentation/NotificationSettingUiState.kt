/*
 * Immutable state for the notification settings screen: the chosen delivery type, one on/off flag
 * per notification kind or preference, and a loading flag.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType

/**
 * Every field has a default, so NotificationSettingUiState() is a complete starting state: push
 * delivery, all flags off.
 */
data class NotificationSettingUiState(
    val notifyType: NotifyType = NotifyType.PUSH,
    val like: Boolean = false,
    val favorite: Boolean = false,
    val breeding: Boolean = false,
    val message: Boolean = false,
    val matching: Boolean = false,
    val howlingAppeal: Boolean = false,
    val news: Boolean = false,
    val albumRequest: Boolean = false,
    val albumResponse: Boolean = false,
    val displayMessageOnPushNotification: Boolean = false,
    val vibration: Boolean = false,
    val albumRequestNotify: Boolean = false,
    val isLoading: Boolean = false,
)
