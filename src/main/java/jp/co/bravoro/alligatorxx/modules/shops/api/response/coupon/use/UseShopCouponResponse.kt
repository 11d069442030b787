/*
 * Holds the result of using a shop coupon: the coupon from the top-level "shop_coupon" object,
 * next to the result code and URL set by its deserializer.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.use

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon

class UseShopCouponResponse : BaseResponse() {
    // Shopクーポン
    @SerializedName("shop_coupon")
    @Expose
    var shopCoupon: ShopCoupon? = null
}
