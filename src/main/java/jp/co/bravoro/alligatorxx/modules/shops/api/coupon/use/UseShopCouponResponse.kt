/*
 * Carries the ShopCoupon read from the JSON key shop_coupon; it stays null until set.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.coupon.use

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopCoupon

data class UseShopCouponResponse(
    @Json(name = "shop_coupon")
    var shopCoupon: ShopCoupon? = null
)
