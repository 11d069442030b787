/*
 * Turns the JSON body of the shop-category call into a GetShopCategoriesResponse. After the result
 * code, the single "data" key decides the shape: an object gives only a URL, an array is
 * deserialized element by element into shopCategories, and any other value leaves both unset.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.getCategory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.ArrayList

import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory

/**
 * Shopのカテゴリ取得エンドポイントのレスポンスクラスをデシリアライズする
 */
class GetShopCategoriesResponseDeserializer : JsonDeserializer<GetShopCategoriesResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GetShopCategoriesResponse {

        // A null or non-object body makes this cast throw.
        val jsonObject = json as JsonObject
        val response = GetShopCategoriesResponse()

        // 結果コード
        if (jsonObject.has("result")) {
            response.setResult(jsonObject["result"].asInt)
        }

        // データが存在するか確認
        if (!jsonObject.has("data")) {
            // Without "data" only the result code is set and shopCategories stays null.
            return response
        }

        val dataElement = jsonObject["data"]
        // Unlike the coupon deserializers, "data" here is not an early exit but the payload
        // itself, so its type picks the branch.
        if (dataElement.isJsonObject) {

            // URL
            val urlElement = dataElement.asJsonObject.get("url")
            if (urlElement != null) {
                response.setUrl(urlElement.asString)
            }

        } else if (dataElement.isJsonArray) {

            // Shopカテゴリリストを取得
            val shopCategoryArray = dataElement.asJsonArray
            val shopCategories = ArrayList<ShopCategory>()
            for (i in 0 until shopCategoryArray.size()) {

                // Each element has its own try, so a malformed category is logged and skipped: [a,
                // bad, c] yields a list of two.
                try {
                    val shopCategoryElement = shopCategoryArray[i]

                    // Shopカテゴリを取得
                    val shopCategory: ShopCategory? = context?.deserialize(shopCategoryElement, ShopCategory::class.java)

                    // リストに追加
                    shopCategory?.also { shopCategories.add(it) }

                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }

            // Assigned for any array, so "data": [] yields an empty list, not null.
            response.shopCategories = shopCategories
        }

        return response
    }
}
