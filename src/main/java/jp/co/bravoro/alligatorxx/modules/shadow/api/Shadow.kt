/*
 * Moshi-parsed network form of a shadow entry, with the snake_case JSON keys view_range and
 * limit_date mapped to properties. toEntity copies each field one-to-one into the data-layer
 * Shadow.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow as ShadowEntity

data class Shadow (
    val number: Int,
    val latitude: Double,
    val longitude: Double,
    @Json(name = "view_range") val viewRange: Int,
    @Json(name = "limit_date") val limitDate: DateObject,
) {
    fun toEntity() = ShadowEntity(
        number = number,
        latitude = latitude,
        longitude = longitude,
        viewRange = viewRange,
        limitDate = limitDate
    )
}
