/*
 * Once the camera stops, sends the current manual-move flag, the visible bounds and the camera
 * target and zoom to onCameraIdle, then sets the flag to true for later calls.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.runtime.MutableState

import com.google.maps.android.compose.CameraPositionState

/**
 * カメラ停止時に表示範囲・中心・ズームを通知し、手動移動フラグを立てる
 */
fun shopMapCameraIdle(
    cameraPositionState: CameraPositionState,
    onCameraIdle: (Boolean, Double, Double, Double, Double, Double, Double, Float) -> Unit,
    movedManually: MutableState<Boolean>
) {
    // While the camera is still moving, nothing is reported and the flag stays unchanged.
    if (cameraPositionState.isMoving)
        return
    val projection = cameraPositionState.projection
    val visibleRegion = projection?.visibleRegion
    val bounds = visibleRegion?.latLngBounds
    // If there is no projection or no bounds, the callback is skipped, but the flag is still set.
    if (bounds != null) {
        // Argument order is flag, northeast lat/lng, southwest lat/lng, center lat/lng, then zoom.
        onCameraIdle(
            movedManually.value,
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            cameraPositionState.position.target.latitude,
            cameraPositionState.position.target.longitude,
            cameraPositionState.position.zoom
        )
    }
    movedManually.value = true
}
