/*
 * Collects the view model's openGallery flow and sends each emission to a gallery-launch
 * collector. No fragment is passed in, because that collector keeps no state on it, and invoke
 * suspends while the collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import kotlin.Lazy

internal class ImageSettingGalleryLaunchObserver(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {


    suspend operator fun invoke() {

        viewModel.value.openGallery.collect(ImageSettingGalleryLaunchCollector(galleryLauncher))
    }
}
