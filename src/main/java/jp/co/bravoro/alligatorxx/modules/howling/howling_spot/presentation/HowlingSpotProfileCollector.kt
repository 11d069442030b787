/*
 * Turns each emitted HowlingSpot into navigation to the profile destination, using the global
 * action on the activity's nav_host_fragment controller.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot
import kotlinx.coroutines.flow.FlowCollector

class HowlingSpotProfileCollector(
    private val activity: Activity,
) : FlowCollector<HowlingSpot> {
    override suspend fun emit(value: HowlingSpot) {
        activity
            .findNavController(R.id.nav_host_fragment)
            .navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to value.data.publicKey),
            )
    }
}
