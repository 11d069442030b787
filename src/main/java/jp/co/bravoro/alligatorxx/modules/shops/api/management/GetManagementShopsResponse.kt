/*
 * Moshi reply model that reads shops from the JSON "data" array, starting as an empty list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.management

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.Shop

data class GetManagementShopsResponse(
    @Json(name = "data")
    var shops: List<Shop> = listOf()
)
