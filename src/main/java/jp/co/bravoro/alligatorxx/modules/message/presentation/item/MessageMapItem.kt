/*
 * Renders one location-share chat message as a single row: a map-pin tile, the send time and, for
 * the user's own messages, a status slot. The layout mirrors on message.data.isSend. Incoming rows
 * run avatar (or a same-sized spacer), tile, then time. Outgoing rows run time, tile, then a 36dp
 * slot holding a resend button, a delete button or an empty spacer. Taps are passed to the
 * caller's callbacks together with the Message. The only local state is the delayed progress flag,
 * and a preview renders the item from provider parameters.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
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
import kotlinx.coroutines.delay

/**
 * The caller owns all actions; this composable only reports taps. Setting hideThumbnail to true
 * swaps the avatar for an equal-sized spacer, so the tile stays at the same horizontal position
 * either way.
 */
@Composable
fun MessageMapItem(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    message: Message,
    onDeleteClick: (Message) -> Unit,
    onUserClick: () -> Unit,
    onMapClick: (Message) -> Unit,
    onResendClick: (Message) -> Unit,
    hideThumbnail: Boolean = false,
) {
    // A false isSend takes the incoming, start-aligned branch. Everything else goes to the
    // outgoing, end-aligned branch.
    if (!message.data.isSend) {
        // 他人の場合
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier,
        ) {
            // サムネイルまたはスペース
            if (!hideThumbnail) {
                MessageThumbnail(
                    Modifier
                        .padding(start = 8.dp, top = 2.dp, end = 0.dp, bottom = 2.dp)
                        .size(THUMBNAIL_SIZE),
                    uiState,
                    message,
                    onUserClick
                )
            } else {
                // This mirrors the thumbnail's 8dp start padding and THUMBNAIL_SIZE, so the tile
                // column lines up with rows that do show an avatar.
                Spacer(Modifier
                    .padding(start = 8.dp)
                    .size(THUMBNAIL_SIZE))
            }
            // 位置情報コンテナ
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .padding(start = 8.dp, top = 2.dp, end = 0.dp, bottom = 2.dp)
                    .clip(OTHER_ROUNDED_CORNER)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh),
                contentAlignment = Alignment.TopStart
            ) {
                // 地図アイコン
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = "Map",
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .clickable {
                            // In incoming rows only the 48dp icon is clickable, not the whole
                            // tile. In outgoing rows the entire tile takes the tap.
                            onMapClick(message)
                        },
                )
            }
            // The gap between tile and time is fixed at 8dp on both sides of the layout.
            Spacer(Modifier.width(8.dp))
            // Aligning to Alignment.Bottom pins the timestamp to the bottom edge of the 96dp tile
            // row, whatever the row's top alignment.
            MessageTime(
                Modifier
                    .align(Alignment.Bottom)
                    .padding(end = 8.dp, bottom = 2.dp),
                message
            )
        }
    } else {
        // 自分の場合
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = modifier,
        ) {
            // Outgoing rows put the time first, because the Row is End-arranged and the tile and
            // status slot must sit against the trailing edge.
            MessageTime(
                Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 8.dp, bottom = 2.dp),
                message
            )
            Spacer(Modifier.width(8.dp))
            // 位置情報コンテナ
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The outer Box has no size of its own and wraps this tile. That lets the progress
                // indicator below be centred over the tile. Padding comes after size, so the
                // rounded background is 96dp wide by 92dp tall. For incoming tiles the start
                // padding as well makes it 88 by 92.
                Box(
                    modifier = Modifier
                        .size(96.dp)
                        .padding(vertical = 2.dp)
                        .clip(SELF_ROUNDED_CORNER)
                        .background(MaterialTheme.colorScheme.inverseSurface)
                        .clickable {
                            onMapClick(message)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon is drawn at full alpha only once the message is neither sending nor
                    // errored. For example, isSending true with isError false gives 0.2, and so
                    // does any errored message.
                    Icon(
                        imageVector = Icons.Default.LocationOn,
                        contentDescription = "Map",
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.inverseOnSurface.copy(
                            alpha = if (!message.data.isSending && !message.data.isError) 1.0f else 0.2f
                        ),
                    )
                }
                // An error overrides sending, so a failed message never shows the spinner.
                if (message.data.isSending && !message.data.isError) {
                    // 送信中が2秒続いたらプログレスを表示する
                    var showProgress by remember { mutableStateOf(false) }
                    // LaunchedEffect(Unit) starts once when this branch enters composition. If
                    // isSending clears before 2000ms, the branch leaves composition, the delay is
                    // cancelled and showProgress is forgotten, so quick sends never flash a
                    // spinner. If the branch is entered again, the timer restarts from zero.
                    LaunchedEffect(Unit) {
                        delay(2000)
                        showProgress = true
                    }
                    if (showProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(16.dp),
                        )
                    }
                }
            }
            // Error is checked before deletability. A message that is both errored and deletable
            // shows only the resend button.
            if (message.data.isError) {
                // Lowering the minimum interactive size to 36dp stops IconButton from being
                // enlarged to the Material default minimum, so it matches the explicit 36dp size
                // and the spacer in the last branch.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 36.dp) {
                    IconButton(
                        onClick = {
                            onResendClick(message)
                        },
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically),
                    ) {
                        // The 16dp icon sits centred in the 36dp touch target. Its null
                        // contentDescription leaves the button without a spoken label.
                        Icon(
                            Icons.Default.Refresh,
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.size(16.dp),
                            contentDescription = null
                        )
                    }
                }
            } else if (message.data.isDeletable ) {
                // The delete button uses the same 36dp sizing as the resend button, so the tile
                // does not shift when the state changes from error to deletable.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 36.dp) {
                    IconButton(
                        onClick = {
                            onDeleteClick(message)
                        },
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically),
                    ) {
                        Icon(
                            Icons.Default.Delete,
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.size(16.dp),
                            contentDescription = null
                        )
                    }
                }
            } else {
                // With neither button shown, this 36dp spacer holds the slot open. That keeps the
                // tile and time at the same offset from the trailing edge in every state.
                Spacer(Modifier.width(36.dp))
            }
        }
    }
}

/**
 * There is one preview per provider parameter. Only isSend and isDeletable vary, and isError is
 * fixed to true. As a result, outgoing previews always show the resend button and never the delete
 * button, while incoming previews ignore both flags.
 */
@Preview(showBackground = true)
@Composable
private fun MessageMapItem_Preview(
    @PreviewParameter(MessageItemPreviewParameterProvider::class) parameter: MessageItemPreviewParameter,
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The message text, translation and call fields are filled in but never drawn by this
            // composable. Only the flags, time and the Message passed to MessageThumbnail affect
            // the output.
            MessageMapItem(
                uiState = MessageUiState(),
                message = Message(
                    data = Message.Data(
                        id = 1L,
                        threadKey = "",
                        publicKey = "",
                        thumbnail = 1,
                        isSend = parameter.isSend,
                        isDeletable = parameter.isDeletable,
                        isDelete = false,
                        message = "こんにちは\nよろしくおねがいしますね\nあああああああああああああああああああああああああああああああ",
                        translateMessage = "Hello\nNice to meet you",
                        date = DateObject(),
                        image = "",
                        isMask = false,
                        width = 0,
                        height = 0,
                        latitude = 0.0,
                        longitude = 0.0,
                        callTime = "10:00",
                        callHistoryType = CallHistoryType.TALK_END,
                        isError = true
                    ),
                    profileImages = emptyList(),
                ),
                onDeleteClick = {},
                onUserClick = {},
                onMapClick = {},
                onResendClick = {}
            )
        }
    }
}
