/*
 * Serializable coordinate pair with a fixed default point.
 */
package jp.co.bravoro.alligatorxx.modules.location

import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude: Double = 35.490651, // 緯度
    val longitude: Double = 139.708489, // 経度
) {
    /**
     * Creates a new Google Maps LatLng on every read.
     */
    val latLng: com.google.android.gms.maps.model.LatLng
        get() = com.google.android.gms.maps.model.LatLng(latitude, longitude)
}
