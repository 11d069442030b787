/*
 * Reads the JSON "data" array into a PickupShop list, empty by default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class GetPickupShopsResponse(
  @Json(name = "data")
  var pickupShops: List<PickupShop> = emptyList()
)
