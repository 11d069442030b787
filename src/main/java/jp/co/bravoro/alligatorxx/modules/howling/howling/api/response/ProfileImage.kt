/*
 * Parses one profile image from JSON, with a default for every field so missing keys still parse.
 * It converts to the data-layer image tied to an owner key.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api.response

import com.squareup.moshi.Json

data class ProfileImage(
    @Json(name = "image_number") val imageNumber : Int = 0,
    val mask: Int = 1,
    @Json(name = "file_name") val fileName: String = "",
    @Json(name = "updated_at")  val updatedAt: Long = 0,
) {
    fun toEntity(publicKey: String): jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.ProfileImage {

        return  jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.ProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            mask = mask == 1,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
