/*
 * Immutable state for the location settings screen, with a default for every field, so
 * `LocationSettingUiState()` gives the starting state.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class LocationSettingUiState(
    val forceUpdating: Boolean = false,
    val locationFeature: LocationFeature = LocationFeature.NORMAL,
    val currentLocation: LatLng = LatLng(35.490651, 139.708489),
    val alternateLocation: LatLng = LatLng(35.490651, 139.708489),
    val camouflageDistance: CamouflageDistance = CamouflageDistance(300f, 3000f),
    val viewRange: Int = 0,
    val unit: Int = 0,
    val showInductionPremium: Boolean = false,
)
