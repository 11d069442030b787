/*
 * Builds a SendOneTimePasswordResponse by hand from the JSON object. It reads result first, then
 * either the URL under data or the error code, never both.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SendOneTimePasswordResponseDeserializer : JsonDeserializer<SendOneTimePasswordResponse> {
  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
  ): SendOneTimePasswordResponse {
    // A null or non-object body makes this cast throw.
    val jsonObject = json as JsonObject
    return SendOneTimePasswordResponse().apply {
      if (jsonObject.has("result")) result = jsonObject["result"].asInt
      // return@apply skips the error key, so {"result":-1,"data":{"url":"x"},"error":3} yields url
      // "x" and error 0.
      if (jsonObject.has("data")) {
        url = jsonObject["data"].asJsonObject["url"]?.asString ?: ""
        return@apply
      }
      if (jsonObject.has("error")) error = jsonObject["error"].asInt
    }
  }
}
