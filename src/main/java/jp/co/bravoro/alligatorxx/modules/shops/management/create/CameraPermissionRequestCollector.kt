/*
 * Turns a stream of Boolean signals into camera permission prompts. Each true value that is
 * collected launches the system request through the held permission state, and false does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalPermissionsApi::class)
class CameraPermissionRequestCollector(
    private val cameraPermissionState: PermissionState
) : FlowCollector<Boolean> {
    override suspend fun emit(shouldRequest: Boolean) {
        if (shouldRequest) {
            cameraPermissionState.launchPermissionRequest()
        }
    }
}
