/*
 * Composable wrapper that shows the album image viewer. It reads the album images from the shared
 * album UI state and sends the viewer's dismiss action back to the album view model.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumImagesViewer
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumViewModel

class AlbumImagesViewerContent(
    private val userProfileAlbumUiState: State<AlbumUiState>,
    private val albumViewModel: AlbumViewModel
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Reading State.value inside a composable subscribes it to the state, so the viewer
        // recomposes with the new list whenever the album state changes.
        val albumImages = userProfileAlbumUiState.value.albumImages

        AlbumImagesViewer(
            albumImages = albumImages,
            onDismiss = { albumViewModel.hideImageViewer() }
        )
    }
}
