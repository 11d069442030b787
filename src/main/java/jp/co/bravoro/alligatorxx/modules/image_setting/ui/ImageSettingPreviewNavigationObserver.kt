/*
 * Collects the view model's openPreview flow with a preview-navigation collector that reads the
 * given UI state at each emission, so navigation uses the image setting current at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.State
import kotlin.Lazy

internal class ImageSettingPreviewNavigationObserver(
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val fragment: ImageSettingFragment,
    private val uiState: State<ImageSettingUiState>
){

    suspend operator fun invoke() {

        viewModel.value.openPreview.collect(ImageSettingPreviewNavigationCollector(fragment, viewModel, uiState))
    }
}
