/*
 * Picks a shop by index from the UI state and reports its id through the callback. It then
 * launches a camera animation to that shop on the given scope, so the call returns without waiting
 * for the animation.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun focusShop(
    index: Int,
    uiState: MappedShopUiState,
    setFocusedShopId: (Int?) -> Unit,
    coroutineScope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    movedManually: MutableState<Boolean>
) {
    // A null or empty shop list returns without changing focus or the camera.
    val shops = uiState.shops ?: return
    if (shops.isEmpty()) return

    // Wraps indices past the end: 7 with 5 shops selects index 2.
    val actualIndex = index % shops.size
    val shop = shops[actualIndex]

    setFocusedShopId(shop.data.id)

    coroutineScope.launch {
        animateToShop(cameraPositionState, shop, uiState, movedManually)
    }
}
