/*
 * Reads the JSON array under shop_coupons into a list of ShopCoupon, which is empty by default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.coupon.get

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopCoupon

data class GetShopCouponsResponse(
    @Json(name = "shop_coupons")
    var shopCoupons: List<ShopCoupon> = listOf()
)
