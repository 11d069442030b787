/*
 * Holds the parsed reply to the album image list request and turns it into AlbumImage entities for
 * the rest of the app.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class AlbumImageGetResponse(
    val result: Int,
    val data: List<Data>
) {

    /**
     * Maps entries one to one in server order, so an empty data list gives an empty list.
     */
    fun toEntity(): List<AlbumImage> {
        return data.map { it.toEntity() }
    }

    /**
     * Every field is non-null, so a missing key makes parsing fail.
     */
    data class Data(
        @Json(name = "file_name") val fileName: String,
        @Json(name = "mask_file_name") val maskFileName: String,
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "updated_at") val updatedAt: DateObject
    ) {
        fun toEntity(): AlbumImage {
            return AlbumImage(imageNumber = imageNumber, fileName = fileName, maskFileName = maskFileName, updatedAt = updatedAt)
        }
    }
}
