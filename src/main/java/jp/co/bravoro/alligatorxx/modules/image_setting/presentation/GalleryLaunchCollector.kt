/*
 * Opens the system photo picker, limited to images, on every emission, ignoring the value. The
 * chosen Uri, or null when nothing is picked, comes back through the launcher's own result
 * callback, not here.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.flow.FlowCollector

class GalleryLaunchCollector(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // ギャラリーを起動する
        galleryLauncher.launch(
            PickVisualMediaRequest(
                // 画像のみ選択可能
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
