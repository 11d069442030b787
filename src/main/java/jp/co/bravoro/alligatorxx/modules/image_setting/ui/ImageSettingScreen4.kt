package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import kotlin.Lazy

internal class ImageSettingScreen4(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {


    /**
     * Collects openGallery until the calling coroutine is cancelled; only the gallery launcher is
     * handed on.
     */
    suspend operator fun invoke() {

        viewModel.value.openGallery.collect(ImageSettingScreen4Collector(galleryLauncher))
    }
}
