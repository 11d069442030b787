/*
 * Immutable screen state holding the map position, with a fixed coordinate as default.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class LocationSelectMapUiState(
    val latLng: LatLng = LatLng(35.490651, 139.708489),
)
