/*
 * Opens the profile screen through the global profile action for each emitted string, passing it
 * as the public_key argument.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationScreenPublicKeyCollector(
    private val activity: Activity
) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_profile, bundleOf("public_key" to it))
    }
}
