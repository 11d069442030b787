/*
 * Maps one profile image from the JSON reply to its database record, tying it to the owner's
 * public key.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularProfileImage as InternationalPopularProfileImageRecord

data class InternationalPopularProfileImage(
    @Json(name = "image_number") val imageNumber: Int,
    @Json(name = "mask") val mask: Int,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "updated_at") val updatedAt: Long
) {
    /**
     * The record id is passed as 0, and the mask flag is true only when mask is 1, so 0, 2 or any
     * other value gives false.
     */
    fun toRecord(publicKey: String): InternationalPopularProfileImageRecord {
        return InternationalPopularProfileImageRecord(
            0,
            publicKey,
            imageNumber,
            mask == 1,
            fileName,
            updatedAt
        )
    }
}
