/*
 * Moshi-mapped body that carries one integer under the JSON key profile_image.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.data

import com.squareup.moshi.Json

data class ChangeThumbnail(
    @Json(name = "profile_image") val thumbnail: Int
)
