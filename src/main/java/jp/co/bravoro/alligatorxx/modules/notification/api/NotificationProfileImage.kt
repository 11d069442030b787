/*
 * Holds a parsed profile image entry and converts it to the stored form under the owning
 * notification's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api

import com.squareup.moshi.Json

data class NotificationProfileImage(
   @Json(name = "image_number") val imageNumber: Int,
   @Json(name = "mask") val mask: Int,
   @Json(name = "file_name") val fileName: String,
   @Json(name = "updated_at") val updatedAt: Long,
) {
   fun toRecord(publicKey: String) = jp.co.bravoro.alligatorxx.modules.notification.data.NotificationProfileImage(
      publicKey = publicKey,
      imageNumber = imageNumber,
      isMask = mask == 1,
      fileName = fileName,
      updatedAt = updatedAt
   )
}
