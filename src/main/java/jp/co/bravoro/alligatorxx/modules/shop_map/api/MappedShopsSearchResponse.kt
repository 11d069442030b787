/*
 * Search result parsed by Moshi, whose JSON "data" array becomes the shops list.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MappedShopsSearchResponse(
    @Json(name = "data")
    val shops: List<MappedShop>
)
