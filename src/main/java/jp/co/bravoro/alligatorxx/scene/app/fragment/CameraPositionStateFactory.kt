/*
 * Builds a new CameraPositionState on each invocation, so each caller gets its own independent map
 * camera.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraPositionStateFactory(private val current: LatLng) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState = CameraPositionState().apply {
        // Centres the camera on the constructor's coordinate at a fixed zoom of 12.
        position = CameraPosition.fromLatLngZoom(current, 12f)
    }
}
