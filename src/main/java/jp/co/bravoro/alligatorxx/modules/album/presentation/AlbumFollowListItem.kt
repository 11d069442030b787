/*
 * Draws one row of a paged follow list inside a lazy list. It reads the entry at the given index
 * from the paging items and, when one is present, shows it with the shared UI state and click
 * callback; a divider follows in every case.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowItem
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowUiState

internal class AlbumFollowListItem(
    private val follows: LazyPagingItems<AlbumFollow>,
    private val albumFollowUiState: AlbumFollowUiState,
    private val onFollowClick: (AlbumFollow) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry, such as a placeholder that is not loaded yet, draws nothing, but the
        // divider below is still added.
        follows[index]?.run {
            AlbumFollowItem(
                uiState = albumFollowUiState,
                followUser = this,
                onClick = onFollowClick
            )
        }
        HorizontalDivider()
    }
}
