/*
 * Body of a coupon list request, holding one page of coupons under "shop_coupons".
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCouponsGetResponse(
    @Json(name = "shop_coupons") val shopCoupons: List<ShopCoupon>
)
