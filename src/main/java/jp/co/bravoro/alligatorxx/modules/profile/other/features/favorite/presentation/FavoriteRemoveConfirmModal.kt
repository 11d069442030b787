/*
 * Compose dialog asking the user to confirm removing a profile from favorites; it holds no state,
 * so the caller decides when to show it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun FavoriteRemoveConfirmModal(
    onRemove: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back press, outside tap and cancel all call onDismiss; only the confirm button calls
    // onRemove.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onRemove) {
                Text("お気に入りから")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("キャンセル")
            }
        },
        text = { Text("このユーザーをお気に入りから削除しますか？") }
    )
}
