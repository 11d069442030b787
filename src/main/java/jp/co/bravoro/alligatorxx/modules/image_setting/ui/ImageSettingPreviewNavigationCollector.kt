/*
 * On each preview signal, listens for the preview screen's answer and then navigates there with
 * the current image setting's original and thumbnail. A true "result" in the returned bundle
 * triggers upload, and anything else, including a missing key, triggers reset.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import kotlin.Lazy
import kotlinx.coroutines.flow.FlowCollector

/* ---------------------- Preview / Upload / Reset ---------------------- */
internal class ImageSettingPreviewNavigationCollector(
    private val fragment: ImageSettingFragment,
    private val viewModel: Lazy<ImageSettingViewModel>,
    private val uiState: State<ImageSettingUiState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // プレビュー結果の受け取り
        fragment.setFragmentResultListener("preview_image") { _, bundle ->
            if (bundle.getBoolean("result", false)) viewModel.value.upload() else viewModel.value.reset()
        }

        // Without a current image setting, nothing is navigated.
        val currentImageSetting = uiState.value.currentImageSetting ?: return
        val nav = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
        nav.navigate(
            R.id.action_imageSettingFragment_to_previewImageFragment,
            bundleOf("original" to currentImageSetting.original, "square" to currentImageSetting.thumbnail)
        )
    }
}
