/*
 * Draws one image message in a conversation as a horizontal row whose layout depends on
 * message.data.isSend. Received images sit on the left after the sender thumbnail, with the time
 * after them. Sent images sit on the right after the time and are followed by a 36 dp slot holding
 * a resend button, a delete button or a blank. The picture is loaded with Coil from a URL built
 * from the image name and timestamp; a sent message's local uri takes precedence. Sent images also
 * get a long-press delete menu and a delayed sending spinner. Preview mode shows a bundled sample
 * drawable instead.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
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
import kotlinx.coroutines.delay

/**
 * Each callback receives the same message the caller passed in, so handlers can act on it without
 * lookup. hideThumbnail only affects received messages, where it swaps the avatar for an empty box
 * of the same THUMBNAIL_SIZE so the image keeps its horizontal offset.
 */
@Composable
fun MessageImageItem(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    message: Message,
    onDeleteClick: (Message) -> Unit,
    onUserClick: () -> Unit,
    onImageClick: (Message) -> Unit,
    onResendClick: (Message) -> Unit,
    hideThumbnail: Boolean = false,
) {
    // A false isSend means the message came from the other party; this branch has no delete,
    // resend or progress handling, only the image tap.
    if (!message.data.isSend) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (!hideThumbnail) {
                MessageThumbnail(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp, bottom = 2.dp)
                        .size(THUMBNAIL_SIZE),
                    uiState = uiState,
                    message = message,
                    onUserClick = onUserClick
                )
            } else {
                // This blank has the thumbnail's start padding and size, so the image begins at
                // the same x position as in rows that show an avatar.
                Spacer(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(THUMBNAIL_SIZE)
                )
            }
            // Padding is applied after size and before clip, so the clipped, tinted and clickable
            // area is 128 minus 8 start by 128 minus 2 top and 2 bottom, i.e. 120 by 124 dp.
            Box(
                modifier = Modifier
                    .size(128.dp)
                    .padding(start = 8.dp, top = 2.dp, bottom = 2.dp)
                    .clip(OTHER_ROUNDED_CORNER)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(onClick = { onImageClick(message) }),
                contentAlignment = Alignment.TopStart
            ) {
                // LocalInspectionMode is true only when rendered by the preview tooling, where
                // network loading is skipped in favour of a local drawable.
                val isPreview = LocalInspectionMode.current
                if (!isPreview) {
                    val context = LocalContext.current
                    // The masked path with mask=1 is used only when both isUserProtection and
                    // isMask are exactly true; a null in either counts as false. The timestamp in
                    // the query makes messages with the same image name but different dates
                    // produce distinct request strings.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(
                                if (uiState.isUserProtection == true && message.data.isMask == true) {
                                    "https://cdn.photo-share.example/images/send/mask/${message.data.image}?${message.data.date.timestamp}&mask=1"
                                } else {
                                    "https://cdn.photo-share.example/images/send/${message.data.image}?${message.data.date.timestamp}&mask=0"
                                }
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.thumbnail_sample),
                        contentDescription = "Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }

            }
            // Fixed 8 dp gap between the image and the time label.
            Spacer(modifier = Modifier.width(8.dp))
            // The time is pinned to the row's bottom, while the image aligns to the top.
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(end = 8.dp, bottom = 2.dp),
                message = message
            )
        }
    } else {
        // Sent messages mirror the received layout: the time comes first and the row is pushed to
        // the end.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 8.dp, bottom = 2.dp),
                message = message
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This outer box exists so the sending spinner can be laid over the image box and
            // centered on it.
            Box(contentAlignment = Alignment.TopStart) {
                // Only vertical padding here, so the clipped area is 128 by 124 dp with the
                // self-side corner shape.
                Box(
                    modifier = Modifier
                        .size(128.dp)
                        .padding(vertical = 2.dp)
                        .clip(SELF_ROUNDED_CORNER)
                        .background(
                            MaterialTheme.colorScheme.surfaceContainerHigh
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    val isPreview = LocalInspectionMode.current
                    if (!isPreview) {
                        // The menu's open flag is remembered per item; it is lost and reset to
                        // closed if the item leaves composition.
                        val menuExpanded = remember { mutableStateOf(false) }
                        val context = LocalContext.current
                        // A non-null uri is used as-is; only when it is null does the same masked
                        // or unmasked URL rule as for received images apply. Passing null for the
                        // interaction source and indication gives the tap and long press no
                        // ripple. A long press opens the menu only when isDeletable is true. The
                        // image is drawn at 0.2 alpha while sending or after an error.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(message.data.uri ?: if (uiState.isUserProtection == true && message.data.isMask == true) {
                                    "https://cdn.photo-share.example/images/send/mask/${message.data.image}?${message.data.date.timestamp}&mask=1"
                                } else {
                                    "https://cdn.photo-share.example/images/send/${message.data.image}?${message.data.date.timestamp}&mask=0"
                                })
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                                .combinedClickable(
                                    interactionSource = null,
                                    indication = null,
                                    onLongClick = {
                                        if (message.data.isDeletable) menuExpanded.value = true
                                    },
                                    onClick = { onImageClick(message) }
                                )
                                .alpha(alpha = if (message.data.isSending || message.data.isError) 0.2f else 1f)
                        )
                        // Dismissing the menu and choosing delete both close it; on delete,
                        // onDeleteClick runs first and then the flag is cleared.
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { menuExpanded.value = false }
                        ) {
                            DropdownMenuItem(
                                text = { Text(text = stringResource(id = R.string.delete)) },
                                leadingIcon = {
                                    Icon(
                                        imageVector = Icons.Filled.Delete,
                                        contentDescription = "Localized description"
                                    )
                                },
                                onClick = {
                                    onDeleteClick(message)
                                    menuExpanded.value = false
                                }
                            )
                        }
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.thumbnail_sample),
                            contentDescription = "Image",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                // The spinner is considered only while sending without an error; once the error
                // flag is set, the resend button takes over instead.
                if (message.data.isSending && !message.data.isError) {
                    // The flag lives inside this conditional. If sending ends before the delay,
                    // the branch leaves composition, so the effect is cancelled and the flag is
                    // forgotten. A quick send therefore never flashes a spinner.
                    val isInProgress = remember { mutableStateOf(false) }
                    // LaunchedEffect(Unit) starts once per entry into this branch; re-entering
                    // restarts the 2000 ms wait from zero.
                    LaunchedEffect(Unit) {
                        delay(2000)
                        isInProgress.value = true
                    }
                    if (isInProgress.value) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(16.dp)
                        )
                    }
                }
            }
            // The trailing slot is 36 dp wide in every case: a resend button, a delete button or a
            // 36 dp spacer. This keeps the image at the same position whatever the state.
            if (message.data.isError) {
                // Lowering the minimum interactive size to 36 dp stops the IconButton from
                // enforcing the default larger touch target, which would widen the slot beyond the
                // 36 dp size it is given.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides 36.dp,
                ) {
                    // Resend is offered only in the error state, and in that state the visible
                    // delete button is not shown.
                    IconButton(
                        onClick = { onResendClick(message) },
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.drawable.ic_notifications),
                            contentDescription = "Localized description",
                        )
                    }
                }
            } else {
                // This visible button calls the same onDeleteClick as the long-press menu, gated
                // by the same isDeletable flag.
                if (message.data.isDeletable) {
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides 36.dp,
                    ) {
                        IconButton(
                            onClick = { onDeleteClick(message) },
                            modifier = Modifier
                                .size(36.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = "Localized description"
                            )
                        }
                    }
                } else {
                    // Non-deletable messages still reserve the 36 dp slot, so they line up with
                    // deletable ones.
                    Spacer(modifier = Modifier.width(36.dp))
                }
            }
        }
    }
}

/**
 * One preview is rendered per MessageItemPreviewParameter, varying only isSend and isDeletable.
 * Because inspection mode is active, the sample drawable is shown and the empty image name never
 * reaches a URL.
 */
@Preview
@Composable
private fun MessageImageItem_Preview(
    @PreviewParameter(provider = MessageItemPreviewParameterProvider::class)
    parameter: MessageItemPreviewParameter
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A default MessageUiState is used, so the preview relies on whatever isUserProtection
            // defaults to; the masked path is not reached here either way, since no URL is built.
            val uiState = MessageUiState()
            // Data is built positionally; only the isSend and isDeletable positions come from the
            // parameter, and the rest are fixed sample values.
            val message = Message(
                data = Message.Data(
                    1L,
                    "",
                    "",
                    1,
                    parameter.isSend,
                    parameter.isDeletable,
                    false,
                    null,
                    "こんにちは\nよろしくおねがいしますね\nああああああああああああああああああああああああああああああ\u3042",
                    "Hello\nNice to meet you",
                    DateObject(),
                    "",
                    null,
                    false,
                    0,
                    0,
                    0.0,
                    0.0,
                    "10:00",
                    CallHistoryType.TALK_END,
                    true,
                ),
                profileImages = listOf()
            )
            // hideThumbnail is left at its default of false, so received-message previews include
            // the sender thumbnail.
            MessageImageItem(
                uiState = uiState,
                message = message,
                onDeleteClick = {},
                onUserClick = {},
                onImageClick = {},
                onResendClick = {}
            )
        }
    }
}
