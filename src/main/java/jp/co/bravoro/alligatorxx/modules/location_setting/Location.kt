/*
 * Moshi model of a location setting: current and alternate coordinates, feature mode, camouflage
 * distance bounds and view range, each bound to its snake_case JSON key.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class Location(
    @Json(name = "current_location")
    val currentLocation: LatLng,
    @Json(name = "alternate_location")
    val alternateLocation: LatLng,
    @Json(name = "feature")
    val locationFeature: LocationFeature,
    @Json(name = "camouflage_distance_min")
    val camouflageDistanceMin: Float,
    @Json(name = "camouflage_distance_max")
    val camouflageDistanceMax: Float,
    @Json(name = "view_range")
    val viewRange: Int,
    )
