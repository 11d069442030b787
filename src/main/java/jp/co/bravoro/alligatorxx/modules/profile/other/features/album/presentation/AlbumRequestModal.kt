/*
 * Wraps a Material 3 AlertDialog with yes and no buttons and a fixed request message; it holds no
 * visibility state, so the caller shows it by composing it and hides it by leaving it out.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Asks before sending an album request. Confirm only calls onRequest; every other close path calls
 * onDismiss.
 */
@Composable
fun AlbumRequestModal(
    onRequest: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping yes does not close the dialog, so after onRequest the caller must stop composing it
    // or it stays open.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onRequest) { Text(stringResource(R.string.yes)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) }
        },
        text = { Text(stringResource(R.string.notification_album_request_dialog_message)) }
    )
}
