/*
 * Moshi model for the find response, whose shop is read from the nullable "data" field.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopFindResponse(
    @Json(name = "data")
    val shop: ManagementShop?,
)
