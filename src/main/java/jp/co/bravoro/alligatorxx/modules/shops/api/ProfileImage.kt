/*
 * Moshi maps the snake_case JSON keys to these properties, and every field has a default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class ProfileImage(
    @Json(name = "image_number")
    var imageNumber: Int = 0,
    var mask: Int = 1,
    @Json(name = "file_name")
    var fileName: String = "",
    @Json(name = "updated_at")
    var updatedAt: Long = 0
)
