/*
 * On each emission, navigates to the teleport screen through safeNavigate. It passes the alternate
 * location to that screen as latitude and longitude bundle arguments.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.safeNavigate
import kotlinx.coroutines.flow.FlowCollector

class TeleportNavigator(
    private val activity: Activity,
    private val uiState: State<LocationSettingUiState>
) : FlowCollector<Boolean> {

    /**
     * uiState.value is read when emit runs, so the bundle carries the latest alternate location
     * rather than the one held when the navigator was built.
     */
    override suspend fun emit(value: Boolean) {
        activity.findNavController(R.id.nav_host_fragment).safeNavigate(
            R.id.action_contentsFragment_to_teleportFragment,
            bundleOf(
                "latitude" to uiState.value.alternateLocation.latitude,
                "longitude" to uiState.value.alternateLocation.longitude,
            )
        )
    }
}
