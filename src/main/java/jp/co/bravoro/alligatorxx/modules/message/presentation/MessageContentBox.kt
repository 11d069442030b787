/*
 * Lays out the message screen body inside a BoxScope. When the state reports a block, only a
 * padded notice is drawn; otherwise the paged message list fills the box, with scroll buttons
 * pinned to the bottom center. One list state, remembered from the paging items, goes to the list
 * and both buttons, so the buttons act on the same scroll position the list shows. The new-message
 * flag in the UI state decides which button appears.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.message.data.Message

/**
 * Holds the state, the paged items and every click and scroll callback, passes them unchanged to
 * Messages and only chooses the layout.
 */
internal class MessageContentBox(
    private val uiState: MessageUiState,
    private val messages: LazyPagingItems<Message>,
    private val onDeleteClick: (Message) -> Unit,
    private val onUserClick: () -> Unit,
    private val onImageClick: (Message) -> Unit,
    private val onMapClick: (Message) -> Unit,
    private val onCallHistoryClick: () -> Unit,
    private val onScrollTop: (Boolean) -> Unit,
    private val onResendClick: (Message) -> Unit,
    private val onDoNotShowAgain: () -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // A blocked user gets only a notice instead of the conversation.
        if (uiState.isBlocked) {
            Text(
                text = stringResource(R.string.user_not_found_message),
                modifier = Modifier.padding(16.dp)
            )
            // Returning here skips remembering the list state and composing the list and both
            // buttons.
            return
        }

        val lazyListState = messages.rememberLazyListState()
        // Bottom padding, in dp, given to both buttons so they sit at the same height.
        val space = 8

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Messages(
                Modifier.fillMaxSize(),
                uiState,
                lazyListState,
                messages,
                onDeleteClick,
                onUserClick,
                onImageClick,
                onMapClick,
                onCallHistoryClick,
                onScrollTop,
                onResendClick,
                onDoNotShowAgain
            )
            ScrollToNewMessageButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = space.dp),
                uiState.isNewMessageArrived,
                lazyListState
            )
            // While a new message is flagged, the scroll-to-top button is left out, so only the
            // new-message button holds the shared bottom-center spot.
            if (!uiState.isNewMessageArrived) {
                ScrollToTopButton(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = space.dp), lazyListState, Icons.Filled.KeyboardArrowDown,
                    "",
                )
            }
        }
    }
}
