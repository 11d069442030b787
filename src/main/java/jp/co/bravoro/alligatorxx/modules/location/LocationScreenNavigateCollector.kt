/*
 * Each emitted Unit navigates to the location search screen through the activity's main navigation
 * host.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class LocationScreenNavigateCollector(private val activity: Activity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_locationSearchFragment)
    }
}
