/*
 * Shows a confirmation dialog for removing a pin, with its actions wired to a TalkViewModel that
 * Hilt supplies. The content composable holds no state and takes two callbacks. Confirming runs
 * the unpin callback and then the dismiss callback, while cancel or an outside dismissal runs only
 * dismiss.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun UnpinConfirmModal(model: TalkViewModel = hiltViewModel()) {
    UnpinConfirmContent(
        onUnpinClick = { model.unpin(); model.hideUnpinConfirm() },
        onDismiss    = { model.hideUnpinConfirm() }
    )
}

@Composable
fun UnpinConfirmContent(
    onUnpinClick: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val onClick = remember(onUnpinClick, onDismiss) { { onUnpinClick(); onDismiss() } }
            TextButton(onClick = onClick) { Text("ピン配置解除") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("キャンセル") }
        },
        text = {
            Text("ピンの配置を解除しますか？")
        }
    )
}

@Preview(showBackground = true)
@Composable
fun UnpinConfirmContent_Preview() {
    AppTheme {
        // No-op callbacks let the preview render without a view model.
        UnpinConfirmContent(
            onUnpinClick = {},
            onDismiss    = {}
        )
    }
}
