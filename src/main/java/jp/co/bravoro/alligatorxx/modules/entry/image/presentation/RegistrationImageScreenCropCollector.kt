/*
 * Opens the cropping screen on each emission, whatever its value, for the image whose URI the
 * shared original state holds at that moment, with a square crop enforced.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenCropCollector(
    private val cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val original: MutableState<Uri>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val options = CropImageOptions().apply {
            // Both the on-screen crop window and the resulting image are held to at least 80 by
            // 80.
            minCropWindowWidth = 80
            minCropWindowHeight = 80
            minCropResultWidth = 80
            minCropResultHeight = 80

            // A fixed 1:1 ratio keeps every crop square, for example 300 by 300.
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
        }
        cropImageLauncher.launch(CropImageContractOptions(original.value, options))
    }
}
