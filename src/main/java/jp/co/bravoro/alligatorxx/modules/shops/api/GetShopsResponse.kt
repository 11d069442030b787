/*
 * Reads JSON "data" into shops and "pickups" into pickupShops; both lists default to empty.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class GetShopsResponse(
  @Json(name = "data")
  var shops: List<Shop> = emptyList(),
  @Json(name = "pickups")
  var pickupShops: List<PickupShop> = emptyList()
)
