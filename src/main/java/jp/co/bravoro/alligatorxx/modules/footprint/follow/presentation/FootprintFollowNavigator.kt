/*
 * Acts as a flow collector that turns each emitted follow into navigation to the profile screen,
 * passing the follow's footprint public key as the "public_key" argument.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow
import kotlinx.coroutines.flow.FlowCollector

internal class FootprintFollowNavigator(
    private val activity: Activity,
) : FlowCollector<FootprintFollow> {
    override suspend fun emit(follow: FootprintFollow) {
        // The activity's layout must contain nav_host_fragment for this lookup.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_profile,
            bundleOf("public_key" to follow.footprint.publicKey),
        )
    }
}
