/*
 * Draws one entry of a paged sent-image history as a lazy grid cell. It passes the editing flag
 * and the selection from the UI state down to SendHistoryImageItem and ties the select and
 * unselect callbacks to that entry.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory

internal class SendImageHistoryItemsContent(
    private val sendImageHistories: LazyPagingItems<SendImageHistory>,
    private val uiState: MessageOptionsUiState,
    private val onImagePick: (SendImageHistory) -> Unit,
    private val onSelect: (SendImageHistory) -> Unit,
    private val onUnselect: (SendImageHistory) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // Reading by index lets paging load nearby pages. An entry that is not loaded yet is null
        // and draws nothing.
        sendImageHistories[index]?.let { history ->
            SendHistoryImageItem(
                sendImageHistory = history,
                isEditing = uiState.isEditing,
                selected = uiState.selected,
                onImagePick = onImagePick,
                onImageSelect = { onSelect(history) },
                onImageUnselect = { onUnselect(history) }
            )
        }
    }
}
