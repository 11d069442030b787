/*
 * Shows a one-button dialog saying registration is complete. OK, back and outside taps all call
 * onDismiss, so the caller must stop showing it.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun EventAppealCompletedModal(
    onDismiss: () -> Unit,
) {
    // The OK button sits in the dismiss slot, and the confirm slot is left empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "OK", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Text("Your registration has been completed.")
        },
    )
}
