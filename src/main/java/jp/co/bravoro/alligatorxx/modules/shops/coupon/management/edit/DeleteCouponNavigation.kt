/*
 * Watches the view model's delete flag and, on a true value, sets a delete navigation result and
 * pops back.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.common.setNavigateResult

private suspend fun collectDeleteResult(
    viewModel: EditShopCouponViewModel,
    fragment: EditShopCouponFragment
) {
    viewModel.successfulDeleteCoupon.collect {
        // False emissions are ignored, so the screen stays open.
        if (it) {
            fragment.setNavigateResult("delete_shop_coupon", true)
            fragment.findNavController().popBackStack()
        }
    }
}
