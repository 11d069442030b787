/*
 * Shows a short success snackbar each time the view model reports a true save result.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

private suspend fun collectSuccessfulSave(
    viewModel: EditShopCouponViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    viewModel.successfulSavedCoupon.collect {
        // showSnackbar suspends until the snackbar is dismissed, so later emissions wait in the
        // collector; false values show nothing.
        if (it) snackbarHostState.showSnackbar(context.resources.getString(R.string.shop_coupon_setting_save_shop_coupon_success_message), duration = SnackbarDuration.Short)
    }
}
