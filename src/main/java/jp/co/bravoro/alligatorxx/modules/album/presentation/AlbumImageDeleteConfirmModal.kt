/*
 * Wraps an AlertDialog whose texts all come from string resources. The caller owns the state that
 * shows it, so the dialog stays up until a callback changes that state.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Asks before the selected album image is deleted; only the confirm button deletes.
 */
@Composable
fun AlbumImageDeleteConfirmModal(
    hideDeleteConfirm: () -> Unit,
    delete: () -> Unit
) {
    // Tapping outside or pressing back goes to the same callback as the cancel button.
    AlertDialog(
        onDismissRequest = hideDeleteConfirm,
        confirmButton = {
            TextButton(onClick = delete) {
                // Only delete runs here, so if delete does not also hide the dialog, it stays
                // open.
                Text(stringResource(R.string.delete_image_confirm_dialog_button_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = hideDeleteConfirm) {
                Text(stringResource(R.string.delete_image_confirm_dialog_button_dismiss))
            }
        },
        text = { Text(stringResource(R.string.delete_image_confirm_dialog_message)) }
    )
}
