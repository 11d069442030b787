/*
 * Holds the map viewer's screen state, an optional coordinate that is absent by default.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer

import jp.co.bravoro.alligatorxx.modules.location.LatLng

data class MessageMapViewerUiState (
    val location: LatLng? = null
)
