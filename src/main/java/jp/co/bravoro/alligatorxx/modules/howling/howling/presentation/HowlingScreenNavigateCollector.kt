/*
 * Navigates for each emitted howling: to the home destination when its publicKey equals the one in
 * the UI state, otherwise to that howling's profile.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import kotlinx.coroutines.flow.FlowCollector

class HowlingScreenNavigateCollector(
    private val activity: Activity,
    private val uiState: State<HowlingUiState>
) : FlowCollector<Howling> {

    override suspend fun emit(value: Howling) {
        if (value.data.publicKey == uiState.value.publicKey) {
            // uiState is read at emit time, so the latest state decides the route, not the state
            // at construction.
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_homeFragment)
        } else {
            // The profile destination receives the key under the bundle argument name public_key.
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_profile, bundleOf("public_key" to value.data.publicKey))
        }
    }
}
