/*
 * Compose dialog asking the user to confirm adding a profile to favorites; the caller controls
 * when it shows and reacts through two callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun FavoriteAddConfirmModal(
    onAddFavorite: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside or pressing back calls the same onDismiss as the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onAddFavorite) {
                Text("お気に入りへ")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("キャンセル")
            }
        },
        text = { Text("このユーザーをお気に入りに追加しますか？") }
    )
}
