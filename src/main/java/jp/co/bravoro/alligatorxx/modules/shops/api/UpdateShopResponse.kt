/*
 * Wraps the shop read from the JSON key "data", or null when it is absent.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class UpdateShopResponse(
    @Json(name = "data")
    var shop: Shop? = null
)
