/*
 * Shows the preview image held in uiState inside an image pager, but only while a preview image is
 * selected.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import jp.co.bravoro.alligatorxx.modules.ImagePager

internal class PreviewImageContent(val uiState: EditManagementShopUiState, val viewModel: EditManagementShopViewModel) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val preview = uiState.previewImage

        // Nothing is shown while no preview image is selected
        if (preview != null) {
            // The one-item URL list joins a fixed base with the file name, the pager starts at
            // index 0, and it gets hidePreview as its callback.
            ImagePager(
                listOf("https://cdn.example/images/shops/" + preview.fileName),
                0,
                viewModel::hidePreview
            )
        }
    }
}
