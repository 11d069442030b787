/*
 * Draws one row of the paged follow list inside a lazy list: a loaded follow becomes an animated
 * row wired to the click and delete callbacks, an unloaded slot becomes a placeholder, and each
 * row ends with a divider.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow

@Suppress("TestFunctionName")
internal class FootprintFollowItemContent(
    private val follows: LazyPagingItems<FootprintFollow>,
    private val uiState: FootprintFollowUiState,
    private val onClick: (FootprintFollow) -> Unit,
    private val onDeleteClick: (FootprintFollow) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing the paging items can start a page load; null means this slot is not loaded yet.
        val follow = follows[index]
        if (follow != null) {
            FootPrintFollowItem(
                Modifier.animateItem(),
                uiState,
                follow,
                onClick,
                onDeleteClick,
            )
        } else {
            FootprintFollowPlaceholderItem()
        }
        HorizontalDivider(modifier = Modifier.animateItem())
    }
}
