/*
 * Teleport screen state: one coordinate pair with fixed defaults.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class TeleportUiState(
    val latLng: LatLng = LatLng(35.490651, 139.708489),
)
