/*
 * Turns each Unit the collected flow emits into one launch of the system photo picker, limited to
 * images.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.flow.FlowCollector

class GalleryLaunchCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The chosen Uri, or null if the picker is cancelled, goes to the callback given when the
        // launcher was built, not back through this collector.
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
