/*
 * Collects string values from a flow and, for each one, navigates to the profile destination
 * through a global action, passing the value in the argument bundle under the key public_key.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import android.app.Activity

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileNavigationCollector(private val activity: Activity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity
            .findNavController(R.id.nav_host_fragment)
            .navigate(
                resId = R.id.action_global_profile,
                args = bundleOf("public_key" to value),
            )
    }
}
