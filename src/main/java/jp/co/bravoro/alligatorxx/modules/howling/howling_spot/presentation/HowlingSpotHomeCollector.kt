/*
 * For each Unit emitted, navigates the activity's nav_host_fragment controller along the global
 * action to the home destination.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class HowlingSpotHomeCollector(
    private val activity: Activity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity
            .findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_homeFragment)
    }
}
