/*
 * Renders one row of a paged chat list. It chooses a bubble layout from the message's fields and
 * hides the thumbnail when the message continues the following item's run. It adds a date header
 * when the following item's formatted date differs. Neighbours are read with peek, and unloaded
 * rows show a placeholder.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.presentation.item.MessageCallHistoryItem
import jp.co.bravoro.alligatorxx.modules.message.presentation.item.MessageDeleteItem
import jp.co.bravoro.alligatorxx.modules.message.presentation.item.MessageImageItem
import jp.co.bravoro.alligatorxx.modules.message.presentation.item.MessageMapItem
import jp.co.bravoro.alligatorxx.modules.message.presentation.item.MessageTextItem

/**
 * The callbacks are passed on unchanged, and which ones reach an item depends on the branch chosen
 * in invoke; for example, onCallHistoryClick only reaches MessageCallHistoryItem.
 */
class MessageItemContent(
    private val messages: LazyPagingItems<Message>,
    private val uiState: MessageUiState,
    private val onDeleteClick: (Message) -> Unit,
    private val onUserClick: () -> Unit,
    private val onImageClick: (Message) -> Unit,
    private val onResendClick: (Message) -> Unit,
    private val onMapClick: (Message) -> Unit,
    private val onCallHistoryClick: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing with get, unlike peek, records the access so Paging may load nearby pages; null
        // means this position is not loaded yet.
        val message = messages[index]
        if (message != null) {

            // isNext becomes hideThumbnail, so it is true when this message continues the
            // following item's run; the last item has no follower and so always keeps its
            // thumbnail.
            val isNext = if (index == messages.itemCount - 1) {
                false
            } else {
                val nextMessage = messages.peek(index + 1)

                // A follower that is not loaded yet counts as a continuation, which hides the
                // thumbnail.
                if (nextMessage == null) {
                    true
                } else {
                    val isSameSender = message.data.publicKey == nextMessage.data.publicKey
                    // isNoTime is true when the two timestamps differ at minute precision; for
                    // example, 10:15 and 10:16 differ, but 10:15:05 and 10:15:50 do not.
                    val isNoTime =
                        message.data.date.format("yyyy/M/d H:mm") != nextMessage.data.date.format(
                            "yyyy/M/d H:mm"
                        )
                    // isNotDelete is true when exactly one of the two messages is deleted.
                    val isNotDelete = if (message.data.isDelete != nextMessage.data.isDelete) {
                        true
                    } else {
                        false
                    }
                    // For example, the same publicKey, both at 9:30 and neither deleted gives
                    // true; a different sender, minute or delete state gives false.
                    isSameSender && !isNoTime && !isNotDelete
                }

            }

            // Branch order decides the layout when several fields are set: deletion comes first,
            // then image, latitude, call history and text. A message matching none draws no bubble
            // but can still get a date header.
            if (message.data.isDelete) {
                MessageDeleteItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateItem(),
                    message = message
                )
            } else if (message.data.image != null) {
                MessageImageItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateItem(),
                    uiState = uiState,
                    message = message,
                    onDeleteClick = onDeleteClick,
                    onUserClick = onUserClick,
                    onImageClick = onImageClick,
                    onResendClick = onResendClick,
                    hideThumbnail = isNext
                )
            } else if (message.data.latitude != null) {
                MessageMapItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateItem(),
                    uiState = uiState,
                    message = message,
                    onDeleteClick = onDeleteClick,
                    onUserClick = onUserClick,
                    onMapClick = onMapClick,
                    onResendClick = onResendClick,
                    hideThumbnail = isNext
                )
            } else if (message.data.callHistoryType != null) {
                MessageCallHistoryItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateItem(),
                    uiState = uiState,
                    message = message,
                    hideThumbnail = isNext,
                    onUserClick = onUserClick,
                    onCallHistoryClick = onCallHistoryClick
                )
            } else if (message.data.message != null) {
                MessageTextItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateItem(),
                    uiState = uiState,
                    message = message,
                    onDeleteClick = onDeleteClick,
                    hideThumbnail = isNext,
                    onUserClick = onUserClick,
                    onResendClick = onResendClick,
                    externalLinks = uiState.externalLinks
                )
            }

            val dateFormat = stringResource(id = R.string.datetime_week_string)
            // Holds the following item's date in the week format, or an empty string when this is
            // the last item or the follower is not loaded.
            val date =
                if (index < messages.itemCount - 1) messages.peek(index + 1)?.data?.date?.format(
                    dateFormat
                )
                    ?: "" else ""

            val messageDate = message.data.date.format(dateFormat)
            // The header is skipped only when the follower is loaded and has the same formatted
            // date; for example, if indexes 3 and 4 share a date and 5 is on another, a single
            // header appears, in item 4.
            if (date != "" && date == messageDate) {

            } else {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    MessageDateHeader(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp)
                            .animateItem(),
                        date = message.data.date
                    )
                }
            }
        } else {
            // Shown for a position whose page is not loaded yet; no thumbnail or header logic runs
            // for it.
            MessagePlaceholderItem()
        }
    }
}
