/*
 * Draws the confirm button of the coupon delete prompt. Clicking it first clears the shared
 * shouldShowDeleteConfirm flag, then asks the view model to delete the draft coupon of the given
 * shop.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class DeleteCouponButton(
    private val viewModel: CreateShopCouponViewModel,
    private val shopId: Int,
    private val uiState: CreateShopCouponUiState,
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        TextButton(
            content = { Text(stringResource(R.string.confirm)) },
            onClick = {
                shouldShowDeleteConfirm.value = false
                viewModel.deleteCoupon(shopId, uiState.draftCoupon.id)
            }
        )
    }
}
