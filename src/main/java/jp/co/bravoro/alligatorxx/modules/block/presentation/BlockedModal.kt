/*
 * Shows an alert whose confirm button and outside dismissal both call onDismiss; the preview
 * renders it with a no-op callback.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BlockedModal_Preview() {
    BlockedModal(
        onDismiss = {}
    )
}

@Composable
fun BlockedModal(
    onDismiss: () -> Unit
) {
    // The dialog never hides itself, so the caller must stop showing it inside onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
            }
        },
        text = {
        }
    )
}
