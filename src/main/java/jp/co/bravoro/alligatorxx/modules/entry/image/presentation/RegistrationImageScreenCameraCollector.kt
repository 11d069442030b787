/*
 * Opens the camera on each emission, whatever its value, unless the view model cannot create a new
 * URI for the photo.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenCameraCollector(
    private val viewModel: RegistrationImageViewModel,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val original: MutableState<Uri>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val uri = viewModel.createUri("original") ?: return

        // The URI goes into the shared state before launch so whoever holds that state can later
        // find the captured photo.
        original.value = uri
        cameraLauncher.launch(original.value)
    }
}
