/*
 * Callback the coupon list adapter invokes with the coupon of a tapped row.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

interface OnClickShopCouponListener {
    fun onShopCouponClick(shopCoupon: ShopCoupon)
}
