/*
 * Shows a short save-success snackbar for each true save result and ignores false values; it ends
 * only when its coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

private suspend fun CreateShopCouponViewModel.ShowSaveSuccessSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
): Nothing = successfulSavedCoupon.collect {
    // showSnackbar suspends until the snackbar is dismissed, so later values wait.
    if (it) snackbarHostState.showSnackbar(
        message = context.resources.getString(
            R.string.shop_coupon_setting_save_shop_coupon_success_message
        ),
        duration = SnackbarDuration.Short
    )
}
