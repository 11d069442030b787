/*
 * Watches the delete result and, on each true value, stores a delete_shop_coupon result before
 * popping this screen; it ends only by cancellation.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.common.setNavigateResult

private suspend fun CreateShopCouponViewModel.PopBackOnDelete(
    fragment: CreateShopCouponFragment
): Nothing = successfulDeleteCoupon.collect {
    if (it) {
        fragment.setNavigateResult("delete_shop_coupon", true)
        fragment.findNavController().popBackStack()
    }
}
