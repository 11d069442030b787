/*
 * Reads shop categories from "data" and parses each element as the API-side
 * ManagementShopCategory.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopCategoriesFetchResponse(
        @Json(name = "data") val shopCategories: List<ManagementShopCategory>
)
