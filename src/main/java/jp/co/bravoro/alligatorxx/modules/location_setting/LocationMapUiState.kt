/*
 * Map screen state that starts at fixed default coordinates until replaced.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class LocationMapUiState(
    val latLng: LatLng = LatLng(35.490651, 139.708489),
)
