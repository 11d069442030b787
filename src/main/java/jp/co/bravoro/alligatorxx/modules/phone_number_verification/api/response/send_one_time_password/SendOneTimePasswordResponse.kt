/*
 * Body of the auth call. error stays 0, which PhoneNumberVerificationError.get reads as NONE, when
 * no error key exists or the data branch was taken.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.send_one_time_password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

class SendOneTimePasswordResponse : BaseResponse() {
  @Expose
  @SerializedName("error")
  var error = 0
}
