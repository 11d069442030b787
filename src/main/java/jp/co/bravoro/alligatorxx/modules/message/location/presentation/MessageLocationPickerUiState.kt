/*
 * Holds the picker's chosen map position, which is null until a position is known.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class MessageLocationPickerUiState(
    val latLng: LatLng? = null
)
