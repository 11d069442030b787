/*
 * Builds a new map camera state centred on the given coordinate at a fixed zoom of 18, and each
 * call to invoke creates a separate instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class EditManagementShopCameraState(
    private val latLang: LatLng
) : Function0<CameraPositionState> {
    override fun invoke(): CameraPositionState {
        val state = CameraPositionState()
        state.position = CameraPosition.fromLatLngZoom(
            latLang,
            18f
        )
        return state
    }
}
