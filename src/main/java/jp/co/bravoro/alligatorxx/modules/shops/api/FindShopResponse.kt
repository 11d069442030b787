/*
 * Reads the JSON "data" field into a Shop, which defaults to null.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class FindShopResponse(
  @Json(name = "data")
  var shop: Shop? = null
)
