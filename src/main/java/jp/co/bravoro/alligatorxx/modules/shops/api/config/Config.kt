/*
 * Holds the image limit read from the JSON key max_image_count; it defaults to zero.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.config

import com.squareup.moshi.Json

data class Config(
    @Json(name = "max_image_count")
    var maxImageCount: Int = 0
)
