/*
 * Draws one paged talk row from its index, then a divider, passing the shared UI state and both
 * click callbacks down to TalkItem.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.talk.data.Talk

internal class TalksItemContent(
    private val talks: LazyPagingItems<Talk>,
    private val uiState: TalkUiState,
    private val openTalk: (Talk) -> Unit,
    private val onPinClick: (String, Long) -> Unit
) {
    // Shows a placeholder while the paged item is not loaded yet.
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        with(itemScope) {
            // Reading a LazyPagingItems slot also asks Paging to load around that position, and it
            // returns null until the item is loaded.
            talks[index]?.let { talk ->
                TalkItem(
                    modifier = Modifier.animateItem(),
                    uiState = uiState,
                    talk = talk,
                    openTalk = openTalk,
                    onPinClick = onPinClick
                )
            } ?: TalkPlaceholderItem()
            // The divider is added under loaded and placeholder rows alike, and it animates with
            // its item.
            HorizontalDivider(
                modifier = Modifier.animateItem()
            )
        }
    }
}
