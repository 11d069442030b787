/*
 * Decodes one profile image entry, with every field defaulting when absent, and converts it to a
 * data-layer image that also carries the owner's public key.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response

import com.squareup.moshi.Json

data class ProfileImage (
    @Json(name = "image_number") val imageNumber: Int = 0,
    val mask: Int = 1,
    @Json(name = "file_name") val fileName: String = "",
    @Json(name = "updated_at") val updatedAt: Long = 0,
) {

    /**
     * mask becomes true only when it equals 1. Since 1 is the default, a missing mask is true,
     * while 0 gives false.
     */
    fun toEntity(publicKey: String): jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot.ProfileImage {
        return jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot.ProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            mask = mask == 1,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
