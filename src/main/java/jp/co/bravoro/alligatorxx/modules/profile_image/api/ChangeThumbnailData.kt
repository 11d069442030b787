/*
 * Moshi reads the JSON key profile_image into thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

import com.squareup.moshi.Json

data class ChangeThumbnailData(
    @Json(name = "profile_image") val thumbnail: Int
)
