/*
 * Reacts to each gallery-open signal by launching the system photo picker limited to images. The
 * emitted Boolean is ignored, and the chosen Uri comes back through the launcher's callback, or
 * null if nothing is picked.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

/* ---------------------- Gallery Flow ---------------------- */
internal class ImageSettingGalleryLaunchCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
