/*
 * Moshi reads the shop category list from the JSON "data" field.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCategoriesFetchResponse(
    @Json(name = "data")
    val shopCategories: List<ShopCategory>
) {
}
