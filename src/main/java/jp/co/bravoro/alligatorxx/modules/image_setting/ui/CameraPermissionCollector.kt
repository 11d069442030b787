/*
 * Reacts to each Boolean emitted into a flow by launching the camera permission request; the value
 * itself is ignored.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionCollector(
    private val cameraPermissionState: PermissionState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        cameraPermissionState.launchPermissionRequest()
    }
}
