/*
 * Holds the single ShopCoupon found under the JSON key shop_coupon; it is null when not set.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.coupon.update

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopCoupon

data class UpdateShopCouponResponse(
    @Json(name = "shop_coupon")
    var shopCoupon: ShopCoupon? = null
)
