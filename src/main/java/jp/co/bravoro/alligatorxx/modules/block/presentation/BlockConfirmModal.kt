/*
 * Shows the dialog that confirms blocking a user. The stateful wrapper passes the view model's
 * block and hideConfirm into a stateless dialog, and the preview renders that dialog with no-op
 * callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BlockConfirmModal(model: BlockViewModel = hiltViewModel()) {
    // Block is requested before the dialog hides. The OK button then also calls onDismiss, so
    // hideConfirm runs twice for each confirm.
    BlockConfirmContent(
        onBlockClick = { model.block(); model.hideConfirm() },
        onDismiss = { model.hideConfirm() }
    )
}

@Composable
fun BlockConfirmContent(
    onBlockClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside, pressing back or pressing Cancel only dismisses the dialog, and only OK
    // calls onBlockClick.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Text("BLOCK.BLOCK".asString())
        },
        confirmButton = {
            TextButton(onClick = { onBlockClick(); onDismiss() }) {
                Text(text = "BUTTON.OK".asString())
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "BUTTON.CANCEL".asString())
            }
        }
    )
}

@Preview
@Composable
fun BlockModal_Preview() {
    AppTheme {
        BlockConfirmContent(
            onBlockClick = {},
            onDismiss = {}
        )
    }
}
