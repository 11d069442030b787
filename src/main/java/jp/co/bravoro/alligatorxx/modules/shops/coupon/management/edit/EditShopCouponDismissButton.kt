/*
 * Compose dialog button that only sets the shared confirmation flag to false, closing the delete
 * prompt without calling the view model or changing the coupon.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class EditShopCouponDismissButton(
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = {
                shouldShowDeleteConfirm.value = false
            }
        ) { }
    }
}
