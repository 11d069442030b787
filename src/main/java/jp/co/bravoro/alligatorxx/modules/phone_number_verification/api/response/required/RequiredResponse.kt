/*
 * Extends BaseResponse with a flag that RequiredResponseDeserializer sets from the required key.
 * The flag stays false when that key is missing or the body has a data object.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.required

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse

class RequiredResponse : BaseResponse() {
  @Expose
  @SerializedName("")
  var required = false
}
