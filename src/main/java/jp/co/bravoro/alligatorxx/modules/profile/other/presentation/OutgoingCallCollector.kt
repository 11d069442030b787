/*
 * Flow collector that opens the outgoing call screen for each emitted OutgoingCall. It navigates
 * by a global action on the activity's nav host and passes the call's details as arguments.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCall
import kotlinx.coroutines.flow.FlowCollector

class OutgoingCallCollector(
    private val activity: Activity
) : FlowCollector<OutgoingCall> {
    override suspend fun emit(value: OutgoingCall) {
        // Navigation needs a view with id nav_host_fragment in the activity's layout.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_outgoingCallFragment,
            bundleOf(
                "public_key" to value.publicKey,
                "username" to value.username,
                "call_mode" to value.callMode,
                "profile_images" to ArrayList(value.profileImages),
                "thumbnail" to value.thumbnail
            )
        )
    }
}
