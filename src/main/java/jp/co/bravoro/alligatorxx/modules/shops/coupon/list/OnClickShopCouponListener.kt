/*
 * Callback that receives the coupon whose list row was tapped.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

interface OnClickShopCouponListener {
    fun onShopCouponClick(shopCoupon: ShopCoupon)
}
