/*
 * Stores the latitude and longitude from a teleport result as the view model's alternate location.
 * It then clears the teleport key from the current back stack entry's saved state.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.app.Activity
import android.os.Bundle
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.FlowCollector

class TeleportResultCollector(
    private val viewModel: LocationSettingViewModel,
    private val activity: Activity
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        viewModel.setAlternateLocation(
            LatLng(
                latitude = value.getDouble("latitude"),
                longitude = value.getDouble("longitude")
            )
        )
        // When there is no current back stack entry or saved state handle, the removal is skipped.
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
            "teleport"
        )
    }
}
