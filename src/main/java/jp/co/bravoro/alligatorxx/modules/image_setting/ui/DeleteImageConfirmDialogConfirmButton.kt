/*
 * Renders the confirm button of an image-delete dialog; a tap runs the delete callback first and
 * then closes the dialog.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DeleteImageConfirmDialogConfirmButton(
    private val deleteImage: () -> Unit,
    private val dismiss: () -> Unit
) {
    @Composable
    fun Content() {
        // The click lambda is remembered keyed on both callbacks, so a new one is built only when
        // either changes.
        TextButton(onClick = remember(deleteImage, dismiss) {
            {
                deleteImage()
                dismiss()
            }
        }) {
            Text("はい")
        }
    }
}
