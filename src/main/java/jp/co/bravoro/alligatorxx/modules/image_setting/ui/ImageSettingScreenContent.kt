package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.Composable

// Compose content shown by the view created in onCreateView.
class ImageSettingScreenContent(
    private val fragment: ImageSettingFragment
) {
    /**
     * The invoke operator lets this instance be called like a composable lambda.
     */
    @Composable
    operator fun invoke() {
        fragment.ImageSettingScreen()
    }
}
