/*
 * Describes one profile image under snake_case JSON keys and converts it both ways through Moshi:
 * parse reads a JSON string into an instance, and toString writes the instance back out as JSON.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.bravoro.alligatorxx.modules.BooleanAdapter

data class PushNotificationProfileImage(
    @Json(name = "image_number") val imageNumber: Int,
    @Json(name = "mask") val mask: Int,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "updated_at") val updatedAt: Long,
) {

    companion object {
        /**
         * Builds a fresh Moshi instance on each call, and Moshi throws rather than returning null
         * when a required key is absent.
         */
        fun parse(profileImageJson: String): PushNotificationProfileImage? =
            Moshi.Builder().add(BooleanAdapter()).add(KotlinJsonAdapterFactory()).build()
                .adapter(PushNotificationProfileImage::class.java)
                .fromJson(profileImageJson)
    }

    override fun toString() =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(PushNotificationProfileImage::class.java).toJson(this)!!
}
