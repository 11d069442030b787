/*
 * Moshi maps the image-delete response body, reading the shop from the nullable "data" field.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopImageDeleteResponse(
    @Json(name = "data") val shop: ManagementShop?
)
