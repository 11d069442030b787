/*
 * Moshi model mapping the JSON "data" array to a non-null shops list.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopsGetResponse (
    @Json(name = "data")
    val shops: List<Shop>
)
