/*
 * Collects Unit signals from a flow and, for each one, navigates the activity's nav host to the
 * home destination through a global action.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import android.app.Activity

import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

internal class HomeNavigationCollector(private val activity: Activity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.findNavController(R.id.nav_host_fragment).navigate(
            resId = R.id.action_global_homeFragment,
        )
    }
}
