/*
 * Turns the JSON body of the coupon-list call into a GetShopCouponsResponse. It reads the result
 * code, then stops at a "data" object after taking its URL. Otherwise it deserializes each element
 * of the "shop_coupons" array into a new list through the Gson context.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.get

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.ArrayList

import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon

/**
 * ショップクーポン取得エンドポイント（一覧）でレスポンスクラスをデシリアライズする
 */
class GetShopCouponsResponseDeserializer : JsonDeserializer<GetShopCouponsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GetShopCouponsResponse {

        // Throws when json is null or not an object, because the cast is unchecked against those
        // shapes.
        val jsonObject = json as JsonObject
        val response = GetShopCouponsResponse()

        // 結果コード
        if (jsonObject.has("result")) {
            response.setResult(jsonObject["result"].asInt)
        }

        // データオブジェクトを取得
        val dataObject = jsonObject.get("data")
        if (dataObject != null && dataObject.isJsonObject) {

            // URL
            val urlElement = dataObject.asJsonObject.get("url")
            if (urlElement != null) {
                response.setUrl(urlElement.asString)
            }
            // Returning here leaves shopCoupons null, even when a "shop_coupons" array is also
            // present in the body.
            return response
        }

        // データが存在するか確認
        if (!jsonObject.has("shop_coupons")) {
            return response
        }

        val shopCouponsElement = jsonObject["shop_coupons"]
        // A non-array value such as "shop_coupons": {} returns with shopCoupons still null rather
        // than an empty list.
        if (!shopCouponsElement.isJsonArray) {
            return response
        }

        // Shopクーポンリストを取得
        val shopCouponArray = shopCouponsElement.asJsonArray
        val shopCoupons = ArrayList<ShopCoupon>()
        for (i in 0 until shopCouponArray.size()) {

            // Each element has its own try, so one bad entry is logged and skipped while the rest
            // are kept: three elements with the second malformed give a list of two.
            try {
                val shopCouponElement = shopCouponArray[i]

                // Shopクーポンを取得
                val shopCoupon: ShopCoupon? = context?.deserialize(shopCouponElement, ShopCoupon::class.java)

                // リストに追加
                shopCoupon?.also { shopCoupons.add(it) }

            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }

        // Set even for an empty array, which gives an empty list rather than null.
        response.shopCoupons = shopCoupons
        return response
    }
}
