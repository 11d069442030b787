/*
 * Moves the activity's nav host to the home screen each time a string is emitted, whatever its
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationScreenHomeCollector(
    private val activity: Activity
) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment)
    }
}
