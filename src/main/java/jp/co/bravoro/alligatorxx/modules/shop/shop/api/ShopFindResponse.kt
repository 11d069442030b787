/*
 * Moshi model mapping a lookup's JSON "data" object to nullable shop.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopFindResponse (
    @Json(name = "data") val shop: Shop?
)
