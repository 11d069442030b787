/*
 * Brings the shop pager to a page, then animates the map camera to a shop at the UI state's zoom.
 * The page and the shop index are separate arguments, so the caller must keep them matched.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop

suspend fun scrollAndAnimateToShop(
    targetPage: Int,
    pagerState: PagerState,
    cameraPositionState: CameraPositionState,
    shops: List<MappedShop>,
    shopIndex: Int,
    uiState: MappedShopUiState,
    movedManually: MutableState<Boolean>
) {
    // Skips the scroll when the pager already shows the target page.
    if (targetPage != pagerState.currentPage) {
        // An instant jump that finishes before the camera moves.
        pagerState.scrollToPage(targetPage)
    }
    movedManually.value = false
    // shopIndex must be within shops; unlike focusShop, no wrapping is done here.
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
        LatLng(shops[shopIndex].data.latitude, shops[shopIndex].data.longitude),
        uiState.zoom
    )
    cameraPositionState.animate(cameraUpdate, 200)
}
