/*
 * Draws a single map marker at the given coordinate with the draft shop's name as its title, and
 * because the draft here is non-null, unlike in the counters, the marker is composed whenever this
 * is invoked.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class EditManagementShopMarkerContent(
    private val latLang: LatLng,
    private val draftShopData: ShopData,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Marker(
            state = MarkerState(position = latLang),
            title = draftShopData.shop.name
        )
    }
}
