/*
 * Holds PhotoActionContent with the camera available, no thumbnail and no existing image, and
 * every click handler empty. lambda_2 places it on a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object PhotoActionModalComposables {
    internal val lambda_1: @Composable () -> Unit = {
        PhotoActionContent(
            hasCamera = true,
            isThumbnail = false,
            isExistImage = false,
            onCameraClick = {},
            onGalleryClick = {},
            onChangeThumbnailClick = {},
            onDeleteImageClick = {})
    }
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}
