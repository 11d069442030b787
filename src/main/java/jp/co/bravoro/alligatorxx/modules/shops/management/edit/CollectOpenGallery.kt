/*
 * Opens the system photo picker whenever the view model's openGallery flow emits true; emissions
 * of false are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

suspend fun collectOpenGallery(
    viewModel: EditManagementShopViewModel,
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    // Emissions are handled one at a time in order, so two true values in a row launch the picker
    // twice.
    viewModel.openGallery.collect { openGallery ->
        if (openGallery) galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
    }
}
