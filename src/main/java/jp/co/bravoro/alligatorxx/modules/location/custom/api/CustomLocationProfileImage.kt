/*
 * API model for one profile image. It has no owner key, so toRecord needs the parent entry's
 * publicKey to build the data-layer record.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationProfileImage as CustomLocationProfileImageRecord

class CustomLocationProfileImage(
    @Json(name = "image_number") var imageNumber: Int,
    @Json(name = "mask") var isMask: Boolean,
    @Json(name= "file_name") var fileName: String,
    @Json(name="updated_at") var updatedAt: Long
) {
    /**
     * Copies every field unchanged; publicKey is the only value not read from this image's JSON.
     */
    fun toRecord(publicKey: String): CustomLocationProfileImageRecord {
        return CustomLocationProfileImageRecord(
            publicKey = publicKey,
            imageNumber = imageNumber,
            isMask = isMask,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
