/*
 * Moshi reads the shop from the JSON "data" key, and it defaults to null.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class RenewalResponse(
    @Json(name = "data")
    var shop: Shop? = null
)
