/*
 * Turns each flow emission into a camera launch and ignores the emitted Boolean: it asks the view
 * model for a capture URI, keeps it in originalState, then starts the camera with it.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class CameraLaunchCollector(
    private val viewModel: ImageSettingViewModel,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val originalState: MutableState<Uri>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // 撮影先のURIを作成してカメラを起動する
        val uri = viewModel.createUri("original") ?: return
        // The URI is stored before launch, so later readers of originalState get the capture
        // target.
        originalState.value = uri
        cameraLauncher.launch(originalState.value)
    }
}
