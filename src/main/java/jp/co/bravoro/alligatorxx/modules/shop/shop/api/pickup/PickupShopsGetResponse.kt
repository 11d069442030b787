/*
 * Moshi's generated adapter reads the JSON "data" array into a list of PickupShop values.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupShopsGetResponse(
    @Json(name = "data")
    val pickupShops: List<PickupShop>
)
