/*
 * Collects the view model's openCamera flow and hands each emission to a camera-launch collector.
 * invoke suspends for as long as the collection runs, so code after it in the same coroutine
 * waits.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.Lazy

internal class ImageSettingCameraLaunchObserver (
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val fragment: ImageSettingFragment,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
){


    suspend operator fun invoke() {

        viewModel.value.openCamera.collect(ImageSettingCameraLaunchCollector(fragment, cameraLauncher, viewModel))
    }
}
