/*
 * Opens the image cropper on whatever URI originalState holds when the flow emits, ignoring the
 * emitted value. The crop is fixed to a square, with a minimum size for the window and the result.
 * originalState must already point at the source image.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

import kotlinx.coroutines.flow.FlowCollector

class CropLaunchCollector(
    private val cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val originalState: MutableState<Uri>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        cropImageLauncher.launch(
            CropImageContractOptions(
                originalState.value,
                CropImageOptions().apply {
                    // Neither the crop window nor the result may go below 80 on a side, so with
                    // the fixed 1:1 ratio the smallest possible output is 80 by 80.
                    minCropWindowWidth = 80
                    minCropWindowHeight = 80
                    minCropResultWidth = 80
                    minCropResultHeight = 80
                    aspectRatioX = 1
                    aspectRatioY = 1
                    fixAspectRatio = true
                }
            )
        )
    }
}
