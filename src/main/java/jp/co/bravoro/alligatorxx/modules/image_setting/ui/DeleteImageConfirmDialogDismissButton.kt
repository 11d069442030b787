/*
 * Renders the dismiss button of the image-delete dialog, passing the dismiss callback straight
 * through as the tap handler with no other work.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class DeleteImageConfirmDialogDismissButton(
    private val dismiss: () -> Unit
) {
    @Composable
    fun Content() {
        TextButton(onClick = dismiss) {
            Text("いいえ")
        }
    }
}
