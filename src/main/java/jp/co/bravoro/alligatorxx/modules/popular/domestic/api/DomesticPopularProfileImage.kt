/*
 * API form of one profile image, turned into a data-layer record that is tagged with its owner's
 * public key.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import com.squareup.moshi.Json

data class DomesticPopularProfileImage(
    @Json(name = "image_number") val imageNumber: Int,
    @Json(name = "mask") val mask: Int,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "updated_at") val updatedAt: Long,
) {
    /**
     * The caller supplies publicKey because the image JSON has no owner. mask becomes isMask true
     * only when it equals 1, so 0 and 2 both give false.
     */
    fun toRecord(publicKey: String): jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularProfileImage{
        return jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularProfileImage(
            publicKey = publicKey,
            imageNumber = imageNumber,
            isMask = mask == 1,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
