/*
 * Collects location result bundles and passes their latitude and longitude to the view model as a
 * LatLng.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.os.Bundle
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.FlowCollector

class LocationResultCollector(
    private val messageViewModel: MessageViewModel
) : FlowCollector<Bundle> {
    override suspend fun emit(value: Bundle) {
        val latitude = value.getDouble("latitude")
        val longitude = value.getDouble("longitude")
        // A value of -1.0 in either coordinate skips the update entirely.
        if (latitude != -1.0 && longitude != -1.0) {
            messageViewModel.setLatLng(LatLng(latitude, longitude))
        }
    }
}
