/*
 * Asks the user to confirm registration: OK calls onConfirm, while CANCEL, back or a tap outside
 * call onDismiss. Neither callback hides the dialog on its own, so the caller must stop composing
 * it, including after a confirm.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun EventAppealConfirmModal(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = "OK", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "CANCEL", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Text("Are you sure you want\nto register?")
        },
    )
}
