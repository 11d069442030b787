/*
 * Holds one message as mutable fields that Gson fills by reflection, mapping snake_case keys via
 * SerializedName and other keys by field name.
 */
package jp.co.bravoro.alligatorxx.modules.message.api.response.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A message of a message/get page (an element of "data"), read by Gson. Flags are 1 for true.
 */
class Data {
  @Expose
  var id = 0L
  @Expose
  @SerializedName("public_key")
  var publicKey: String? = null
  @Expose
  var thumbnail = 0
  @Expose
  @SerializedName("profile_images")
  var profileImages: List<ProfileImage>? = null
  @Expose
  var align = 0
  @Expose
  var deletable = 0
  @Expose
  @SerializedName("del")
  var isDelete = 0
  @Expose
  var message: String? = null
  @Expose
  @SerializedName("translate_message")
  var translateMessage: String? = null
  @Expose
  var date = 0L
  @Expose
  var image: String? = null
  @Expose
  var mask = 0
  @Expose
  var width = 0
  @Expose
  var height = 0
  /**
   * Nullable, so a message without a location stays null rather than reading as 0.0, 0.0.
   */
  @Expose
  var latitude: Double? = null
  @Expose
  var longitude: Double? = null
  @Expose
  @SerializedName("call_time")
  var callTime: String? = null
  @Expose
  @SerializedName("call_history_type")
  var callHistoryType: String? = null

  /**
   * One element of "profile_images"; keys absent from the JSON keep the initial 0 or null.
   */
  class ProfileImage {
    @Expose
    @SerializedName("image_number")
    var imageNumber = 0
    @Expose
    @SerializedName("file_name")
    var fileName: String? = null
    @Expose
    var mask = 0
  }
}
