/*
 * Moshi reply model that reads one shop from the JSON "data" field, or keeps null when it is
 * absent.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.image

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.Shop

data class SelectThumbnailResponse(
    @Json(name = "data")
    var shop: Shop? = null
)
