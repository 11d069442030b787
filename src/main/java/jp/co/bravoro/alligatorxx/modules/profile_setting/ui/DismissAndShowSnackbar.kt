package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.material3.SnackbarHostState

/**
 * Dismisses the snackbar on screen, if any, so the message shows at once instead of queueing
 * behind it; suspends until the new one is dismissed.
 */
suspend fun SnackbarHostState.dismissAndShowSnackbar(message: String) {
    currentSnackbarData?.dismiss()
    showSnackbar(message)
}
