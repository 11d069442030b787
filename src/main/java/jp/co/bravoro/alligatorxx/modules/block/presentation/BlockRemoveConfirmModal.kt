/*
 * Shows a Material 3 alert dialog asking the user to confirm an unblock, and previews it inside
 * AppTheme with no-op callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BlockRemoveConfirmModal(
    onClick: () -> Unit, onDismiss: () -> Unit
) {

    // Tapping outside or pressing back triggers onDismissRequest, so both that and Cancel call
    // onDismiss, while only Confirm calls onClick.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onClick() }) { Text("Confirm") } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        text = { Text("Do you want to unblock it?") },
    )
}

@Preview
@Composable
fun BlockRemoveConfirmModal_Preview() {
    AppTheme {
        BlockRemoveConfirmModal(onClick = {}, onDismiss = {})
    }
}
