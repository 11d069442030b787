/*
 * Immutable map screen state holding one selected coordinate, defaulting to a fixed point.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class LocationSelectMapUiState(
    val latLng: LatLng = LatLng(35.490651, 139.708489)
)
