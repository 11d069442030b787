/*
 * Body of a successful coupon-use call, holding the updated coupon under "shop_coupon".
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCouponUseResponse(
    @Json(name = "shop_coupon") val shopCoupon: ShopCoupon
)
