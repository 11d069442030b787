/*
 * Shows an alert dialog asking the user to confirm deleting an image, and reports the choice only
 * through the two supplied callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ImageDeleteConfirmModal(
    deleteImage: () -> Unit = {},
    dismiss: () -> Unit = {}
    ){
    // Confirming calls deleteImage and then dismiss, so callers never close the dialog themselves;
    // the cancel button, back or an outside tap call only dismiss.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(onClick = {
                deleteImage()
                dismiss()
            }) { Text("はい") }
        },
        dismissButton = {
            TextButton(onClick = dismiss) { Text("いいえ") }
        },
        text = { Text("画像を削除しますか？") }
    )
}
