/*
 * Each call builds a new Compose map camera state centred on the constructor's coordinate at zoom
 * 18. This lets the class be passed wherever a no-argument state factory is expected.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal class CameraPositionStateFactory(private val latLang: LatLng) :
    () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val cameraPositionState = CameraPositionState()
        cameraPositionState.position = CameraPosition.fromLatLngZoom(latLang, 18f)
        return cameraPositionState
    }
}
