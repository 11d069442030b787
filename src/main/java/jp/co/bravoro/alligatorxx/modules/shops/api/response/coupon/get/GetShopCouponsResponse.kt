/*
 * Holds the result of listing shop coupons. shopCoupons stays null unless the deserializer finds a
 * "shop_coupons" array, and is then an empty or filled list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.get

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon

class GetShopCouponsResponse : BaseResponse() {
    // Shopクーポンリスト
    @SerializedName("shop_coupons")
    @Expose
    var shopCoupons: ArrayList<ShopCoupon>? = null
}
