/*
 * Each time the collected flow emits, this asks for both fine and coarse location permissions
 * through the given launcher.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionCollector(
    private val locationPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) : FlowCollector<Boolean> {

    /**
     * Every emission launches the request, whatever its Boolean value is.
     */
    override suspend fun emit(value: Boolean) {
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
}
