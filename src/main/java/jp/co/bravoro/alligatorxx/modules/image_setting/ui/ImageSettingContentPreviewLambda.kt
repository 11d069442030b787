/*
 * Renders the given fragment's ImageSettingContent with a fixed mock state and no-op callbacks, so
 * the layout can be drawn without a view model.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

class ImageSettingContentPreviewLambda(
    private val fragment: ImageSettingFragment,
) {

    @Composable
    operator fun invoke() {
        // Three items cover the thumbnail, default and marked-for-deletion flags.
        val mockUiState = ImageSettingUiState(
            imageSetting = listOf(
                ImageSetting(
                    isThumbnail = true,
                ),
                ImageSetting(),
                ImageSetting(
                    deleteImage = true,
                )
            )
        )
        fragment.ImageSettingContent(
            uiState = mockUiState,
            onPhotoClick = {},
            onAddImage = {},
            onCancelEdit = {}
        )
    }
}
