/*
 * Update button whose content takes an AnimatedVisibilityScope, so it can be placed in animated
 * visibility content. On click it sends the draft coupon to updateCoupon, then hides the keyboard.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

@Suppress("FunctionName")
private class EditShopCouponUpdateButton(
    private val uiState: EditShopCouponUiState,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: EditShopCouponViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(composable: AnimatedVisibilityScope) {
        OutlinedButton (
            onClick = {
                viewModel.updateCoupon(uiState.draftCoupon)
                keyboardController?.hide()
            },
            modifier = Modifier,
        ) { }
    }
}
