/*
 * Image metadata parsed by Moshi; snake_case keys map to camelCase fields, and id defaults to -1.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

data class Image(
  var id: Int = -1,
  var thumbnail: Boolean = false,
  @Json(name = "file_name")
  var fileName: String = "",
  @Json(name = "updated_at")
  var updatedAt: String = ""
)
