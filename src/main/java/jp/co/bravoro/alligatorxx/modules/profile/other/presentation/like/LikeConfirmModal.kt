/*
 * Shows a like confirmation dialog: the confirm button calls onLike, while the dismiss button and
 * any dismiss request, such as a back press or outside tap, call onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun LikeConfirmModal(
    onLike: () -> Unit,
    onDismiss: () -> Unit,
    )
{
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onLike) {  }
        },
        dismissButton = {
            TextButton(onDismiss) {  }
        },
        text = {

        }
    )
}
