/*
 * Draws a full-width band that holds a horizontal row of album thumbnails and writes the band's
 * measured height into a mutable int state. The caller owns that state and the row's scroll state,
 * so code outside this item can read the height and the scroll position. Each thumbnail slot
 * receives the full image list, the UI state, the click callback and its own slot index.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

internal class AlbumThumbnailRowItem(
    private val albumImagesHeight: MutableIntState,
    private val lazyRowState: LazyListState,
    private val albumUiState: AlbumUiState,
    private val albumImages: List<AlbumImage>,
    private val onClickThumbnail: (index: Int) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // This runs after each layout pass, so the stored value is in pixels and
                    // changes whenever the band is resized.
                    albumImagesHeight.intValue = it.size.height
                }
                .background(MaterialTheme.colorScheme.surfaceContainerLow),
            contentAlignment = Alignment.TopStart
        ) {
            // The 16dp vertical padding sits inside the measured box, so the reported height
            // includes it. The content padding keeps the first and last thumbnails 16dp from the
            // edges while they still scroll fully into view.
            LazyRow(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    )
                    .fillMaxWidth(),
                state = lazyRowState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The slot count comes from albumMaxCount, not from albumImages.size. For example,
                // a max of 5 with 2 images still yields indices 0 to 4, and each index is passed
                // on to AlbumThumbnailItem.
                items(albumUiState.albumMaxCount) { albumIndex ->
                    AlbumThumbnailItem(
                        albumImages = albumImages,
                        onClickThumbnail = onClickThumbnail,
                        albumUiState = albumUiState,
                        context = context,
                        index = albumIndex
                    )
                }
            }
        }
    }
}
