/*
 * Opens the system photo picker on each emission, whatever its value, limited to images; the
 * picked URI, or null if the user cancels, goes to the callback the launcher was registered with.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenGalleryCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        galleryLauncher.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
