/*
 * Navigates to the map viewer for each emitted LatLng, passing its coordinates as latitude and
 * longitude arguments.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.FlowCollector

class MapNavigationCollector(
    private val activity: Activity
) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
        // The controller is looked up on each emission, so the activity's view must contain
        // nav_host_fragment at that moment.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_messageMapViewerFragment, bundleOf(
                "latitude" to value.latitude,
                "longitude" to value.longitude
            )
        )
    }
}
