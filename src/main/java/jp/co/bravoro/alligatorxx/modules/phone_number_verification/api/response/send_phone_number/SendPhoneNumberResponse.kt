/*
 * Body of the otp call. error stays 0, which PhoneNumberVerificationError.get reads as NONE,
 * unless the deserializer finds an error key outside the data branch.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_phone_number

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

class SendPhoneNumberResponse : BaseResponse() {
  @Expose
  @SerializedName("error")
  var error = 0
}
