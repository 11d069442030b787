/*
 * Shows a Material 3 alert dialog where both a dismiss request (tap outside or back press) and the
 * dismiss button call onDismiss. The preview renders it inside AppTheme with a no-op callback.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation.purity

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PurityDescriptionModal(
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {},
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
            }
        },
        title = { },
    )
}

@Preview
@Composable
private fun PurityDescriptionModal_Preview() {
    AppTheme {
        PurityDescriptionModal(onDismiss = {})
    }
}
