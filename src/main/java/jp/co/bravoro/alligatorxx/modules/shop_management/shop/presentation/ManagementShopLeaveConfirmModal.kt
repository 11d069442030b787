package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Asked when leaving the shop editor with unsaved changes. Back, outside taps and Cancel all call
 * onCancel. Only the leave button calls onConfirm.
 */
@Composable
fun ManagementShopLeaveConfirmModal(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onConfirm) { Text(stringResource(R.string.shop_leave_confirm_leave)) }
        },
        dismissButton = {
            TextButton(onCancel) { Text(stringResource(R.string.action_cancel)) }
        },
        text = {
            Text(stringResource(R.string.shop_leave_confirm_message))
        }
    )
}
