/*
 * Composes the fragment's coupon screen for one shop, skipping when allowed.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.runtime.Composer

internal class CreateShopCouponScreenHost(
    private val fragment: CreateShopCouponFragment,
    private val shopId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // With i = 2 the mask gives 2, so a skipping composer may skip; i = 0 always composes.
        if (i and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }  else {
            fragment.CreateShopCouponScreen(null, shopId, composer, 0, 1)
        }
    }
}
