/*
 * Passes the given shop id straight to the view model's setShopId.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

private fun CreateShopCouponViewModel.SetShopIdOnStart(
    shopId: Int
) = setShopId(shopId)
