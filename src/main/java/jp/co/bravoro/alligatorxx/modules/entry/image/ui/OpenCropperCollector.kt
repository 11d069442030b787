/*
 * Turns each emission of a Boolean flow into a launch of the image cropper, using the fragment's
 * original image URI as input and fixed crop limits; an effect function hands it to collect on the
 * view model's cropper flow.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.flow.FlowCollector

internal class OpenCropperCollector(
    private val cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult?>,
    private val fragment: RegistrationImageFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // New options are built on every emission, so settings never carry over from one launch to
        // the next.
        val cropOptions = CropImageOptions()
        cropOptions.minCropWindowWidth = 80
        cropOptions.minCropWindowHeight = 80
        cropOptions.minCropResultWidth = 80
        cropOptions.minCropResultHeight = 80
        // A 1:1 ratio with fixAspectRatio set makes every crop square, at least 80 by 80 pixels.
        cropOptions.aspectRatioX = 1
        cropOptions.aspectRatioY = 1
        cropOptions.fixAspectRatio = true

        cropImageLauncher.launch(
            CropImageContractOptions(
                uri = fragment.original,
                cropImageOptions = cropOptions
            )
        )
    }
}
