/*
 * Hand-written Gson deserializer that copies an optional "result" int and tries to parse "data" as
 * a Shop. When that parse fails, it keeps only the "url" string found inside "data".
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.renewal

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop

class RenewalShopResponseDeserializer : JsonDeserializer<RenewalShopResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RenewalShopResponse {
        // A null or non-object root makes this cast throw ClassCastException.
        val jsonObject = json as JsonObject
        val response = RenewalShopResponse()

        if (jsonObject.has("result")) response.result = jsonObject.get("result").asInt
        // Without "data", shop is never assigned, so reading it throws
        // UninitializedPropertyAccessException.
        if (!jsonObject.has("data")) { return response }

        val element = jsonObject.get("data")
        try {
            // The `!!` means a null context throws NullPointerException.
            val shop: Shop = context!!.deserialize(element, Shop::class.java)
            response.shop = shop
        } catch (e: JsonParseException) {
            // When "data" is not a shop, fall back to its "url" entry
            val urlElement = element.asJsonObject.get("url")
            // On this path shop stays unset, and url is set only when the key exists.
            if (urlElement != null) response.url = urlElement.asString
        }

        return response
    }
}
