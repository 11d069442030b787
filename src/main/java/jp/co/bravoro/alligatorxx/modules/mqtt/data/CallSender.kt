/*
 * Caller details for a call event, where the public_key and profile_images JSON keys map onto
 * camel-case properties.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class CallSender(
    val name: String,
    @Json(name = "public_key") val publicKey: String,
    val thumbnail: Int,
    @Json(name = "profile_images") val profileImages: List<ProfileImage>
)
