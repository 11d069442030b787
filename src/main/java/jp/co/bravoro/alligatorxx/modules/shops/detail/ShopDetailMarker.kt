/*
 * Places one map marker at the given coordinate, with the shop's name from the shop data as its
 * title.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

@Composable
internal fun ShopDetailMarker(latLang: LatLng, shopData: ShopData) {
    Marker(state = MarkerState(latLang), title = shopData.shop.name)
}
