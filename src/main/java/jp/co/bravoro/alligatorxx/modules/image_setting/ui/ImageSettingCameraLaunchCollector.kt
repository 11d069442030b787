/*
 * Reacts to each camera-open signal by asking the view model for a new URI, storing it on the
 * fragment and launching the camera to write the photo into it.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.Lazy
import kotlinx.coroutines.flow.FlowCollector

/* ---------------------- Camera Flow ---------------------- */
internal class ImageSettingCameraLaunchCollector(
    private val fragment: ImageSettingFragment,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val viewModel: Lazy<ImageSettingViewModel>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is ignored, and a null URI ends the emission without launching.
        val uri = viewModel.value.createUri("original") ?: return
        fragment.original = uri
        cameraLauncher.launch(fragment.original)
    }
}
