/*
 * Supplies content for an animated visibility scope that shows the UI state's preview image in an
 * image pager and hides the preview when the pager's callback fires.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import jp.co.bravoro.alligatorxx.modules.ImagePager

private class PreviewImageContent(private val uiState: CreateManagementShopUiState,
                                  private val viewModel: CreateManagementShopViewModel) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Nothing is drawn while no preview image is set, and the scope argument is not used.
        uiState.previewImage?.let {
            // The pager gets a one-item list made by appending the image's file name to a fixed
            // image path.
            ImagePager(listOf("https://cdn.shopapp.example/images/shops/${it.fileName}")) {
                viewModel.hidePreview()
            }
        }
    }
}
