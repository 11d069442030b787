/*
 * Collects Int values from a flow and, for each one, ignores the value and launches the camera
 * permission request.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionCollector(
    private val cameraPermissionState: PermissionState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        cameraPermissionState.launchPermissionRequest() // カメラのパーミッション必要メッセージを出す
    }
}
