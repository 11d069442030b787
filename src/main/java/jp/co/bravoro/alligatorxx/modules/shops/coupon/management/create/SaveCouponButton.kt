/*
 * Draws the outlined save button shown inside an animated visibility block. A click hands the
 * current draft coupon to the view model's saveCoupon and then hides the software keyboard, if
 * there is one.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SaveCouponButton(
    private val uiState: CreateShopCouponUiState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: CreateShopCouponViewModel
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        OutlinedButton(
            modifier = Modifier,
            onClick = {
                viewModel.saveCoupon(uiState.draftCoupon)
                keyboardController?.hide()
            }
        ){
            // The button body supplies the RowScope that SaveOrUpdateLabel's extension invoke
            // needs, and apply supplies the label as receiver.
            SaveOrUpdateLabel(uiState).apply { invoke() }
        }
    }
}
