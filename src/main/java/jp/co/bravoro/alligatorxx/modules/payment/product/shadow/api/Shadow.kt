/*
 * Models one shadow entry read from JSON, with each property bound to its snake_case key by
 * Moshi's @Json annotation.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Instances arrive in ShadowProductGetResponse.shadows, alongside the products list.
 */
data class Shadow(
    @Json(name = "number")
    val number: Int,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "view_range")
    val viewRange: Int,
    @Json(name = "limit_date")
    val limitDate: DateObject,
    @Json(name = "is_enabled")
    val isEnabled: Boolean
)
