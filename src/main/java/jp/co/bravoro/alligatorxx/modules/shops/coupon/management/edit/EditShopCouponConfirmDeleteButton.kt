/*
 * Compose dialog button that first closes the delete confirmation by setting the shared flag to
 * false. It then asks the view model to delete the draft coupon of the given shop.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class EditShopCouponConfirmDeleteButton(
    private val viewModel: EditShopCouponViewModel,
    private val shopId: Int,
    private val uiState: EditShopCouponUiState,
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The coupon id is read on each click, but only from the uiState passed in when this
        // object was built.
        TextButton(
            onClick = {
                shouldShowDeleteConfirm.value = false
                viewModel.deleteCoupon(shopId, uiState.draftCoupon.id)
            }
        ) { }
    }
}
