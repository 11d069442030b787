/*
 * Animates the map camera to a shop's coordinates at the UI state's zoom over 200 ms, suspending
 * until the animation ends, after first clearing the manual-move flag.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop

suspend fun animateToShop(
    cameraPositionState: CameraPositionState,
    shop: MappedShop,
    uiState: MappedShopUiState,
    movedManually: MutableState<Boolean>
) {
    // Reset before the camera starts moving, so the flag is false for the whole animation.
    movedManually.value = false

    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
        LatLng(shop.data.latitude, shop.data.longitude),
        uiState.zoom
    )
    cameraPositionState.animate(cameraUpdate, 200)
}
