/*
 * Opens the profile destination through a global action for each emitted String, handing it over
 * as the public_key argument.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class ProfileNavigationCollector(
    private val activity: Activity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Resolving the controller inside emit ties it to the activity's nav host as it is at that
        // moment.
        val navController = activity.findNavController(R.id.nav_host_fragment)
        navController.navigate(
            R.id.action_global_profile,
            bundleOf("public_key" to value)
        )
    }
}
