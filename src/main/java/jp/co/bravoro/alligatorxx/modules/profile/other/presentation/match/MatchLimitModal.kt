/*
 * Shows a match-limit dialog whose single button, like an outside dismiss, calls onDismiss; the
 * caller decides when it stops showing.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun MatchLimitModal(
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {  }
        },
        text = {  }
    )
}
