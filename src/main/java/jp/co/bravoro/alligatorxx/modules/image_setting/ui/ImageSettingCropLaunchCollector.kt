/*
 * Reacts to each cropper-open signal by launching the crop screen on the URI held in
 * fragment.original. The crop is locked to a square ratio, and both the crop window and the result
 * have a minimum of 80 on each side.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.flow.FlowCollector

/* ---------------------- Cropper Flow ---------------------- */
internal class ImageSettingCropLaunchCollector(
    private val cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val fragment: ImageSettingFragment
) : FlowCollector<Boolean> {
    /**
     * The emitted value is unused. fragment.original is read only at launch time, so it must
     * already point at the image, as the camera collector arranges before capture.
     */
    override suspend fun emit(value: Boolean) {
        val cropOptions = CropImageOptions().apply {
            minCropWindowWidth = 80
            minCropWindowHeight = 80
            minCropResultWidth = 80
            minCropResultHeight = 80
            aspectRatioX = 1   // 正方形比例
            aspectRatioY = 1
            fixAspectRatio = true // 比率を固定
        }
        cropImageLauncher.launch(CropImageContractOptions(fragment.original, cropOptions))
    }
}
