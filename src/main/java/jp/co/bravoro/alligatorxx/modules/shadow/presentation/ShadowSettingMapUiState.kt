/*
 * Holds an immutable snapshot of the shadow map screen, which the view model replaces with copy().
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow

/**
 * Only shadow must be supplied; the other fields keep these defaults until the repositories emit
 * values.
 */
data class ShadowSettingMapUiState(
    val currentLocation: LatLng = LatLng(
        35.490651,
        139.708489
    ),
    val viewRange: Int = 0,
    val shadow: Shadow,
    val shadows: List<Shadow> = emptyList(),
    val mapZoom: MapZoom = MapZoom.AUTO,
)
