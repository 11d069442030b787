/*
 * Launches the photo picker, limited to images, on every emission of the collected Boolean flow.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

internal class OpenGalleryCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is not read, so an emission of false opens the picker as well.
        galleryLauncher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
