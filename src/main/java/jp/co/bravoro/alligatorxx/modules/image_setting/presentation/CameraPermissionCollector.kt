/*
 * Asks for the camera permission every time the flow emits, whatever the value. The result is not
 * returned here; it shows up later in the permission state.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import com.google.accompanist.permissions.PermissionState

import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionCollector(
    private val cameraPermissionState: PermissionState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // カメラのパーミッションをリクエストする
        cameraPermissionState.launchPermissionRequest()
    }
}
