/*
 * Draws one call-history entry in a message list as a chat bubble with a phone icon and a status
 * line, laid out differently for received and sent messages. The isSend flag on the message data
 * picks the branch. Received entries show the sender thumbnail (or a blank of the same size), then
 * the bubble, then the time. Sent entries show the time first and align the row to the end. Both
 * bubbles call onCallHistoryClick when tapped, while onUserClick is only passed to the received
 * thumbnail. A preview renders one TALK_END entry for each preview parameter set.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameter
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageThumbnail
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageTime
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageUiState
import jp.co.bravoro.alligatorxx.modules.message.presentation.OTHER_ROUNDED_CORNER
import jp.co.bravoro.alligatorxx.modules.message.presentation.SELF_ROUNDED_CORNER
import jp.co.bravoro.alligatorxx.modules.message.presentation.THUMBNAIL_SIZE
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The caller's modifier is applied only to the outer Row. uiState is used only by
 * MessageThumbnail. hideThumbnail swaps the avatar for an empty spacer of THUMBNAIL_SIZE.
 */
@Composable
fun MessageCallHistoryItem(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    message: Message,
    hideThumbnail: Boolean = false,
    onUserClick: () -> Unit,
    onCallHistoryClick: () -> Unit,
) {
    // Received messages take this branch, and isSend true jumps to the end-aligned layout below.
    if (!message.data.isSend) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (!hideThumbnail) {
                MessageThumbnail(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp, end = 0.dp, bottom = 2.dp)
                        .size(THUMBNAIL_SIZE),
                    uiState = uiState,
                    message = message,
                    onUserClick = onUserClick
                )
            } else {
                // Same size and start padding as the thumbnail, so bubbles stay in the same column
                // whether the avatar is shown or hidden.
                Spacer(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(THUMBNAIL_SIZE)
                )
            }

            // Modifier order matters here. The first padding is space outside the bubble, and clip
            // then background give the rounded surfaceContainerHigh shape. Because clickable comes
            // after clip, only the bubble area reacts to taps. The last padding is the inner space
            // around the icon and text.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 2.dp, end = 0.dp, bottom = 2.dp)
                    .clip(OTHER_ROUNDED_CORNER)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(onClick = onCallHistoryClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no tint given, the icon takes the surrounding content color.
                Icon(
                    imageVector = Icons.Default.Call,
                    contentDescription = "Call",
                    modifier = Modifier.size(32.dp),
                )
                Text(
                    text = when (message.data.callHistoryType) {
                        // TALK_END shows the stored callTime as is, falling back to "00:00" when
                        // it is null; for example, the preview's "10:00" is printed unchanged.
                        CallHistoryType.TALK_END -> {
                            message.data.callTime ?: "00:00"
                        }
                        CallHistoryType.EXPIRED -> {
                            // Inside this branch isSend is false, so EXPIRED and every other type
                            // except TALK_END resolve to the missed-call string.
                            if (!message.data.isSend) stringResource(R.string.call_history_missed_call) else  stringResource(
                                R.string.call_history_no_response
                            )
                        }
                        else -> {
                            if (!message.data.isSend) stringResource(R.string.call_history_missed_call) else  stringResource(
                                R.string.cancel
                            )
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Aligned to the bottom of the Row, so the time sits level with the bubble's lower
            // edge while the avatar and bubble stay at the top.
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(end = 8.dp, bottom = 2.dp),
                message = message
            )
        }
    } else {
        // Sent messages mirror the layout: Arrangement.End pushes the time and bubble to the right
        // edge, and no thumbnail is drawn.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 8.dp, bottom = 2.dp),
                message = message
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Same modifier chain as the received bubble, but with SELF_ROUNDED_CORNER, the
            // inverseSurface color, and an 8dp end margin instead of a start margin.
            Column(
                modifier = Modifier
                    .padding(top = 2.dp, end = 8.dp, bottom = 2.dp)
                    .clip(SELF_ROUNDED_CORNER)
                    .background(MaterialTheme.colorScheme.inverseSurface)
                    .clickable(onClick = onCallHistoryClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tinted inverseOnSurface so the icon, like the text below, contrasts with the
                // inverseSurface background.
                Icon(
                    imageVector = Icons.Default.Call,
                    contentDescription = "Call",
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.inverseOnSurface,
                )
                Text(
                    text = when (message.data.callHistoryType) {
                        CallHistoryType.TALK_END -> {
                            message.data.callTime ?: "00:00"
                        }
                        CallHistoryType.EXPIRED -> {
                            // Here isSend is true, so EXPIRED shows the no-response string and any
                            // type other than TALK_END shows the cancel string.
                            if (!message.data.isSend) stringResource(R.string.call_history_missed_call) else  stringResource(
                                R.string.call_history_no_response
                            )
                        }
                        else -> {
                            if (!message.data.isSend) stringResource(R.string.call_history_missed_call) else  stringResource(
                                R.string.cancel
                            )
                        }
                    },
                    color = MaterialTheme.colorScheme.inverseOnSurface
                )
            }
            // Leaves 28dp of empty space to the right of the bubble, on top of the bubble's own
            // 8dp end padding.
            Spacer(modifier = Modifier.width(28.dp))
        }
    }
}

/**
 * Runs once for each value supplied by MessageItemPreviewParameterProvider, so the isSend and
 * isDeletable values switch the preview between the received and sent layouts.
 */
@Preview
@Composable
private fun MessageCallHistoryItem_Preview(@PreviewParameter(MessageItemPreviewParameterProvider::class) parameter: MessageItemPreviewParameter) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The sample data always uses callHistoryType TALK_END with callTime "10:00", so both
            // layouts show that duration text.
            MessageCallHistoryItem(
                uiState = MessageUiState(),
                message = Message(
                    data = Message.Data(
                        id = 1L,
                        threadKey = "",
                        publicKey = "",
                        thumbnail = 1,
                        isSend = parameter.isSend,
                        isDeletable = parameter.isDeletable,
                        isSending = false,
                        message = """こんにちは
よろしくおねがいしますね
ああああああああああああああああああああああああああああああああ""".trimMargin(),
                        translateMessage = """Hello
Nice to meet you""".trimMargin(),
                        date = DateObject(),
                        image = "",
                        isDelete = false,
                        width = 0,
                        height = 0,
                        latitude = 0.0,
                        longitude = 0.0,
                        callTime = "10:00",
                        callHistoryType = CallHistoryType.TALK_END
                    ),
                    profileImages = listOf()
                ),
                onUserClick = {

                },
                onCallHistoryClick = {

                }
            )
        }
    }
}
