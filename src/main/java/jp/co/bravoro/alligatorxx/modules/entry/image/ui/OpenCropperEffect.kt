/*
 * Resolves the lazy view model, then collects its openCropper flow with an OpenCropperCollector,
 * so each emission opens the cropper.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

internal suspend fun openCropperEffect(
    viewModel: Lazy<RegistrationImageViewModel>,
    cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult?>,
    fragment: RegistrationImageFragment,
) {
    // collect suspends this call until the flow ends or the calling coroutine is cancelled.
    viewModel.value
        .openCropper
        .collect(
            OpenCropperCollector(
                cropImageLauncher = cropImageLauncher,
                fragment = fragment
            )
        )
}
