/*
 * Opens the system photo picker, limited to images, whenever the view model's openGallery flow
 * emits true; false values are ignored, and the declared Nothing return means collection ends only
 * by exception.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

suspend fun collectOpenGallery(
    viewModel: CreateManagementShopViewModel,
    galleryLauncher : ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
): Nothing = viewModel.openGallery.collect {
    // The picked Uri, or null, reaches the launcher's own result callback rather than this
    // function.
    if (it) galleryLauncher.launch(
        PickVisualMediaRequest(
            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
        )
    )
}
