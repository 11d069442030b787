/*
 * Opens the location search screen for each coordinate emitted by a collected flow, passing the
 * latitude and longitude as separate Double bundle arguments.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.FlowCollector

class LocationSpotLatLngCollector(
    private val activity: Activity
) : FlowCollector<LatLng> {

    override suspend fun emit(value: LatLng) {
        moveToLocationSearchFragment(value)
    }

    private fun moveToLocationSearchFragment(latLng: LatLng) {
        // Each Double is stored under its own string key; for example, a latitude of 35.68 is
        // stored under "latitude". Any code that reads this bundle must use the same key strings.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_locationSearchFragment,
            bundleOf(
                "latitude" to latLng.latitude,
                "longitude" to latLng.longitude,
            )
        )
    }
}
