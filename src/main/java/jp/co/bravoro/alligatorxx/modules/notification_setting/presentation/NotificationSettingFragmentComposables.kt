package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import androidx.compose.runtime.Composable

/**
 * The fragment's content: the settings screen with its Hilt view model.
 */
internal class NotificationSettingFragmentComposables {
    @Composable
    operator fun invoke() {
        NotificationSettingScreen()
    }
}
