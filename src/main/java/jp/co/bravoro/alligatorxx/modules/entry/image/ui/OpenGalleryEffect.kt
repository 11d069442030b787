/*
 * Collects the view model's openGallery flow with an OpenGalleryCollector, suspending until the
 * flow ends or the calling coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal suspend fun openGalleryEffect(
    viewModel: Lazy<RegistrationImageViewModel>,
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    viewModel.value
        .openGallery
        .collect(OpenGalleryCollector(galleryLauncher = galleryLauncher))
}
