/*
 * Builds an animated-visibility content lambda that shows the image viewer only while the UI state
 * marks the preview visible, and opens it at the selected image.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

internal fun AlbumImagesViewerContent(
    albumUiState: AlbumUiState,
    albumImages: List<AlbumImage>,
    hideImagesViewer: () -> Unit,

): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    if (albumUiState.isPreviewImageVisible) {
        val selectedImageNumber = albumUiState.selectedImageNumber
        // This yields -1 if no image has the selected number, and that value is passed on as is.
        val startAlbumIndex = albumImages.indexOfFirst {
            it.imageNumber == selectedImageNumber
        }
        AlbumImagesViewer(albumImages, startAlbumIndex, { hideImagesViewer() })
    }
}
