/*
 * Holds the parsed reply to an image upload: a single entry, shaped like
 * AlbumImageGetResponse.Data, whose toEntity builds the AlbumImage for the stored image.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class AlbumImageUploadResponse(
    val result: Int,
    val data: Data
) {
    data class Data(
        @Json(name = "file_name") val fileName: String,
        @Json(name = "mask_file_name") val maskFileName: String,
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {
        /**
         * Copies all four fields by name, and updatedAt is passed on as the same DateObject.
         */
        fun toEntity(): AlbumImage {
            return AlbumImage(imageNumber = imageNumber, fileName = fileName, maskFileName = maskFileName, updatedAt = updatedAt)
        }
    }
}
