/*
 * Reads a JSON object with Moshi: its "data" field holds a config that gives the maximum image
 * count as an integer.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopLoadConfigResponse(
    @Json(name = "data") val config: Config,
) {
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "max_image_count") val maxImageCount: Int,
    )
}
