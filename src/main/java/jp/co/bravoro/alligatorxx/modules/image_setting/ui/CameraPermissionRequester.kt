/*
 * Forwards each camera permission event from the view model to the permission prompt, inside the
 * caller's coroutine.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope

class CameraPermissionRequester(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val cameraPermissionState: PermissionState,
) : suspend (CoroutineScope) -> Unit {

    // Collecting a SharedFlow never completes normally.
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading the Lazy here creates or fetches the view model only when collection starts.
        viewModel.value.checkCameraPermission.collect(CameraPermissionCollector(cameraPermissionState))
    }
}
