/*
 * Category fetch result parsed by Moshi, whose JSON "data" array is exposed as shopCategories.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MappedShopCategoriesFetchResponse(
    @Json(name = "data")
    val shopCategories: List<MappedShopCategory>
)
