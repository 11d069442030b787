/*
 * Shows a dialog explaining why camera access is needed, with allow and cancel buttons. The caller
 * decides what happens through onConfirm and onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun CameraPermissionRationaleModal(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Pressing back or tapping outside calls onDismiss, just like Cancel, so the caller sees every
    // way of leaving as a refusal.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onConfirm) { Text(stringResource(R.string.action_allow)) }
        },
        dismissButton = {
            TextButton(onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        title = { Text(stringResource(R.string.camera_permission_rationale_title)) },
        text = {
            Text(stringResource(R.string.camera_permission_rationale_message))
        }
    )
}

/**
 * Renders the dialog inside the app theme with empty callbacks, so it can be looked at without any
 * button doing anything.
 */
@Composable
private fun CameraPermissionRationaleModal_Preview() {
    AppTheme {
        CameraPermissionRationaleModal(
            onDismiss = {},
            onConfirm = {}
        )
    }
}
