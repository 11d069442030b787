/*
 * Moshi maps the draft-fetch response body, reading the shop from the nullable "data" field.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementShopDraftGetResponse(
    @Json(name = "data") val shop: ManagementShop?
)
