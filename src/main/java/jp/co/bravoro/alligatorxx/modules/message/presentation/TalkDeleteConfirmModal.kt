/*
 * Confirmation dialog shown before talk history is deleted; it keeps no visibility state, so the
 * caller decides when it appears and must hide it from its own callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun TalkDeleteConfirmModal(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A back press or a tap outside the dialog calls onDismiss, the same path as the cancel
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("削除する")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("キャンセル")
            }
        },
        text = {
            Text("トーク履歴が削除されます。\nよろしいでしょうか？")
        }
    )
}
