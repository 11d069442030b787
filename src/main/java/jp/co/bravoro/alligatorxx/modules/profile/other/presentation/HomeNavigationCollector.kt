/*
 * Navigates the activity's nav host to the global home destination once for each Unit value the
 * collected flow emits, so each emission is a single navigation request.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class HomeNavigationCollector<T>(
    private val activity: Activity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_homeFragment)
    }
}
