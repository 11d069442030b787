/*
 * Body of the paged coupon list; a missing shop_coupons key makes Moshi decoding fail.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopCouponsGetResponse(@Json(name = "shop_coupons") val shopCoupons: List<ManagementShopCoupon>)
