/*
 * Renders the notification settings screen from a fixed state for previews, with a new snackbar
 * host and no-op callbacks, so tapping anything does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

private class PreviewContent(private val dummyState: NotificationSettingUiState) {
    @Composable
    operator fun invoke() {
        // One NotifyType callback followed by fourteen no-argument callbacks, all no-ops for the preview
        NotificationSettingsContent(
            dummyState,
            SnackbarHostState(),
            { _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
