/*
 * Holds the fields shared by the phone verification responses.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse {
  /**
   * Stays -1 when the JSON lacks result, which PhoneNumberVerificationResult.get reads as FAILURE.
   */
  @Expose
  @SerializedName("result")
  var result = -1
  /**
   * Has no Gson annotations. The deserializers fill it from data.url.
   */
  var url = ""
}
