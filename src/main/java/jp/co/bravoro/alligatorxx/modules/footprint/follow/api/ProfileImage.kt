/*
 * Holds one decoded profile image and converts it into a FootprintFollowProfileImage for a given
 * owner key.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowProfileImage

data class ProfileImage(
    @Json(name = "image_number") val imageNumber: Int = 0,
    @Json(name = "mask") val mask: Int = 1,
    @Json(name = "file_name") val fileName: String = "",
    @Json(name = "updated_at") val updatedAt: Long = 0
) {
    /**
     * Only a mask of exactly 1 sets isMask; 0, 2 or any other value gives false, and the default
     * of 1 counts as masked.
     */
    fun toRecord(publicKey: String): FootprintFollowProfileImage {
        return FootprintFollowProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            isMask = mask == 1,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
