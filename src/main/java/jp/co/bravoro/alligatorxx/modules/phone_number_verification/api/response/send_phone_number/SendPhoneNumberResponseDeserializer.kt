/*
 * Builds a SendPhoneNumberResponse by hand from the JSON object. It reads result first, then
 * either the URL under data or the error code, never both.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SendPhoneNumberResponseDeserializer : JsonDeserializer<SendPhoneNumberResponse> {
  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
  ): SendPhoneNumberResponse {
    // A null or non-object body makes this cast throw.
    val jsonObject = json as JsonObject
    return SendPhoneNumberResponse().apply {
      if (jsonObject.has("result")) result = jsonObject["result"].asInt
      if (jsonObject.has("data")) {
        // A data object without url leaves url as "", since the missing key gives null.
        url = jsonObject["data"].asJsonObject["url"]?.asString ?: ""
        // Skips the error key, so error stays 0 whenever data is present.
        return@apply
      }
      if (jsonObject.has("error")) error = jsonObject["error"].asInt
    }
  }
}
