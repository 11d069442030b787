/*
 * A purchased shadow as Moshi reads it: its number, latitude/longitude position, view range and
 * limit date.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Shadow(
    @Json(name = "shadow") val number: Int,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "view_range") val viewRange: Int,
    @Json(name = "shadow_limit") val limitDate: DateObject,
)
