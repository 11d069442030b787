/*
 * Asks the user to confirm before a shop coupon is removed; it holds no state of its own and
 * reports the choice only through the two callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Confirmation before deleting a coupon. Back, outside taps and Cancel call onCancelClick; only
 * the delete button calls onDeleteClick.
 */
@Composable
fun ManagementShopCouponDeleteConfirmModal(
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // The dialog has no visibility flag, so it stays on screen until the caller stops composing
    // it. Both callbacks need to do that for the dialog to close.
    AlertDialog(
        onDismissRequest = onCancelClick,
        confirmButton = {
            TextButton(onDeleteClick) { Text(stringResource(R.string.management_shop_coupon_delete)) }
        },
        dismissButton = {
            TextButton(onCancelClick) { Text(stringResource(R.string.cancel)) }
        },
        text = {
            Text(stringResource(R.string.management_shop_coupon_delete_confirm_message))
        }
    )
}
