/*
 * Body of a successful create call; the created coupon may be absent, hence nullable.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopCouponCreateResponse(
    @Json(name = "shop_coupon") val coupon: ManagementShopCoupon?
)
