/*
 * Binds fixed shop and coupon ids to the fragment's edit screen composable, so it can be invoked
 * without arguments.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.runtime.Composable

class EditShopCouponScreenLambda (
    private val fragment: EditShopCouponFragment,
    private val shopId: Int,
    private val shopCouponId: Int,
) {
    @Composable
    operator fun invoke() {
        fragment.EditShopCouponScreen(shopId = shopId, shopCouponId = shopCouponId)
    }
}
