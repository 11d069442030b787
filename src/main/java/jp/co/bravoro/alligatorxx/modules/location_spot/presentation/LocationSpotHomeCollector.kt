/*
 * Navigates to the home screen each time the collected flow emits; the Unit value carries no data
 * and only acts as a signal.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class LocationSpotHomeCollector(
    private val activity: Activity,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        moveToHomeFragment()
    }

    private fun moveToHomeFragment() {
        // Looks up the NavController through the activity's nav_host_fragment view, so that view
        // must exist in the activity's layout.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_homeFragment
        )
    }
}
