/*
 * Opens the profile destination for each emitted string, passing it as the public_key navigation
 * argument.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class ProfileNavigationCollector(
    private val activity: Activity,
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The controller is looked up through the activity's nav_host_fragment on each emission.
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_profile, bundleOf("public_key" to value))
    }
}
