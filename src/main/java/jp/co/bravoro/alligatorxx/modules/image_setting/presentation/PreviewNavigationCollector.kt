/*
 * Navigates from the image setting screen to the preview screen on each emission. It passes the
 * original and thumbnail of the setting currently being edited, taken from the UI state.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.app.Activity

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class PreviewNavigationCollector(
    private val activity: Activity,
    private val uiState: State<ImageSettingUiState>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // When no setting is being edited, the emission is dropped and nothing navigates.
        val currentImageSetting = uiState.value.currentImageSetting ?: return
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // The thumbnail is sent under the key square, so the preview destination must read it by
        // that name.
        navController.navigate(
            R.id.action_imageSettingFragment_to_previewImageFragment,
            // プレビューにはoriginalとthumbnailを渡す
            bundleOf(
                "original" to currentImageSetting.original,
                "square" to currentImageSetting.thumbnail
            )
        )
    }
}
