/*
 * Shows a dialog confirming a match: the confirm button calls onTargetMatch, while the dismiss
 * button and an outside dismiss both call onDismiss, so the caller hides it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun MatchConfirmModal(
    onTargetMatch: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onTargetMatch) {  }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {  }
        },
        text = {  }
    )
}
