/*
 * Asks the user to confirm deleting a shop. Delete calls onConfirm, while Cancel, back or tapping
 * outside all call onDismiss.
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
fun ManagementShopDeleteConfirmModal(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // No title is set here, unlike the camera dialog, so the message text alone has to explain the
    // action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onConfirm) { Text(stringResource(R.string.dialog_delete)) }
        },
        dismissButton = {
            TextButton(onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        text = {
            Text(stringResource(R.string.shop_delete_confirm_message))
        }
    )
}

/**
 * Shows the dialog inside the app theme with empty callbacks, so neither button has any effect.
 */
@Composable
private fun ManagementShopDeleteConfirmModal_Preview() {
    AppTheme {
        ManagementShopDeleteConfirmModal(
            onDismiss = {},
            onConfirm = {}
        )
    }
}
