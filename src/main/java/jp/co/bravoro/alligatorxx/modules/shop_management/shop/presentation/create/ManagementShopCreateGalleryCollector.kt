/*
 * Opens the system photo picker each time a flow emits a bare signal; the picked Uri goes to the
 * launcher's registered callback.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopCreateGalleryCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // ImageOnly limits the picker to images, and the callback receives null when the user
        // closes it without choosing.
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
