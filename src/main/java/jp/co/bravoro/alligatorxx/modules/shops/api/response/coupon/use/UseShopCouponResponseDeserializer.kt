/*
 * Turns the JSON body of the coupon-use call into a UseShopCouponResponse. It sets the result code
 * when present. It then returns after reading a URL if "data" is an object, and otherwise
 * deserializes the "shop_coupon" object through the Gson context.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.use

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon

/**
 * Shopクーポン使用エンドポイントのレスポンスをデシリアライズする
 */
class UseShopCouponResponseDeserializer : JsonDeserializer<UseShopCouponResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UseShopCouponResponse {

        // Throws for a null or non-object body, since the cast accepts only a JsonObject.
        val jsonObject = json as JsonObject
        val response = UseShopCouponResponse()

        // 結果コード
        if (jsonObject.has("result")) {
            response.setResult(jsonObject["result"].asInt)
        }

        val dataObject = jsonObject.get("data")
        // The "data" branch wins over "shop_coupon": with both present only result and url are
        // filled.
        if (dataObject != null && dataObject.isJsonObject) {

            // URL
            val urlElement = dataObject.asJsonObject.get("url")
            if (urlElement != null) {
                response.setUrl(urlElement.asString)
            }
            return response
        }

        // データが存在するか確認
        if (!jsonObject.has("shop_coupon")) {
            return response
        }

        val shopCouponElement = jsonObject["shop_coupon"]
        // Only an object value is deserialized, so "shop_coupon": null returns with shopCoupon
        // unset.
        if (!shopCouponElement.isJsonObject) {
            return response
        }

        try {
            // Shopクーポンを取得
            val shopCoupon: ShopCoupon? = context?.deserialize(shopCouponElement, ShopCoupon::class.java)
            response.shopCoupon = shopCoupon

        } catch (e: JsonParseException) {
            // A JsonParseException is printed and dropped, so the caller sees shopCoupon as null.
            e.printStackTrace()
        }

        return response
    }
}
