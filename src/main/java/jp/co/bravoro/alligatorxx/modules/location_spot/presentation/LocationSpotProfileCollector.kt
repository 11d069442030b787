/*
 * Opens the profile screen for each LocationSpot emitted by a collected flow, passing only the
 * public key taken from the spot's data as a navigation argument.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot
import kotlinx.coroutines.flow.FlowCollector

class LocationSpotProfileCollector(
    private val activity: Activity
) : FlowCollector<LocationSpot> {

    override suspend fun emit(value: LocationSpot) {
        moveToProfileFragment(value)
    }

    private fun moveToProfileFragment(locationSpot: LocationSpot) {
        // Only the public key goes into the bundle, under "public_key"; no other part of the
        // LocationSpot travels with this navigation.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_profile,
            bundleOf(
                "public_key" to locationSpot.data.publicKey
            )
        )
    }
}
