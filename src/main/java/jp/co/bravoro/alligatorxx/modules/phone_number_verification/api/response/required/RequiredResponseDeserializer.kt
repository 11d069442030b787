/*
 * Builds a RequiredResponse by hand from the JSON object. It reads result first, then either the
 * URL under data or the required flag, never both.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class RequiredResponseDeserializer : JsonDeserializer<RequiredResponse> {
  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
  ): RequiredResponse {
    // A null or non-object body makes this cast throw.
    val jsonObject = json as JsonObject
    return RequiredResponse().apply {
      if (jsonObject.has("result")) result = jsonObject["result"].asInt
      // With data present, return@apply skips required. For example,
      // {"result":1,"data":{},"required":true} yields result 1, url "" and required false.
      if (jsonObject.has("data")) {
        url = jsonObject["data"].asJsonObject["url"]?.asString ?: ""
        return@apply
      }
      if (jsonObject.has("required")) required = jsonObject["required"].asBoolean
    }
  }
}
