/*
 * Shows an app-finish confirmation dialog that holds no state of its own, so the caller decides
 * when it appears and must hide it from its callbacks, plus a themed preview.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun AppFinishConfirmModal(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // Back press, tapping outside and Cancel all call onDismissRequest, so the caller cannot tell
    // them apart; only OK calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text("OK") } },
        dismissButton = { TextButton(onDismissRequest) { Text("Cancel") } },
        text = { Text("Are you sure to finish this app?") }
    )
}

@Preview
@Composable
private fun AppFinishConfirmModal_Preview() {
    // The preview's callbacks do nothing, so its buttons are inert.
    AppTheme {
        AppFinishConfirmModal(
            onDismissRequest = {},
            onConfirm = {}
        )
    }
}
