/*
 * Collects the view model's openCropper flow and passes each emission to a crop-launch collector.
 * That collector shares this fragment, whose original URI becomes the crop source, and invoke
 * suspends while the collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import kotlin.Lazy

internal class ImageSettingCropLaunchObserver(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val fragment: ImageSettingFragment
){


    suspend operator fun invoke() {

        viewModel.value.openCropper.collect(ImageSettingCropLaunchCollector(cropImageLauncher, fragment))
    }
}
