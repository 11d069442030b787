/*
 * Moves the marker to the camera's current centre and passes that centre's latitude and longitude
 * to the caller.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState

private suspend fun updateMarkerPosition(
    markerState: MarkerState,
    cameraPositionState: CameraPositionState,
    onChange: (Double, Double) -> Unit
) {
    // Uses the camera target at the moment of the call, so a camera that is still animating yields
    // an intermediate point.
    markerState.position = cameraPositionState.position.target
    onChange(cameraPositionState.position.target.latitude, cameraPositionState.position.target.longitude)
}
