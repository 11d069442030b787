/*
 * Renders one chat text message as a bubble. It first scans the message text for URLs and turns
 * those accepted by an ExternalLink into blue, underlined, clickable links, each with an inline
 * link icon. It then picks one of two layouts from message.data.isSend. Sent messages sit on the
 * right with the time, the bubble and a trailing resend or delete slot. Received messages sit on
 * the left with a thumbnail, the bubble and the time. The status flags isSending, isError and
 * isDeletable control text alpha, a delayed progress spinner, which trailing button appears and
 * whether a long press opens the delete menu.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.item

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.selection.SelectionContainer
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameter
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageTime
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageThumbnail
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageUiState
import jp.co.bravoro.alligatorxx.modules.message.presentation.OTHER_ROUNDED_CORNER
import jp.co.bravoro.alligatorxx.modules.message.presentation.SELF_ROUNDED_CORNER
import jp.co.bravoro.alligatorxx.modules.message.presentation.THUMBNAIL_SIZE
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.delay

/**
 * onDeleteClick can fire from the long-press menu or from the trailing delete button, and
 * onResendClick only from the error button. hideThumbnail swaps the received-message thumbnail for
 * an empty box of the same size. externalLinks decides which detected URLs become links; all other
 * text is shown as plain text.
 */
@Composable
fun MessageTextItem(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    message: Message,
    onDeleteClick: (message: Message) -> Unit,
    hideThumbnail: Boolean = false,
    onUserClick: () -> Unit,
    onResendClick: (message: Message) -> Unit,
    externalLinks: List<ExternalLink>
) {
    // 外部リンクを青くする
    val urlRegex =
        Regex("https?://(www\\.)?[a-zA-Z0-9:?#/@\\-._~%!\$&'()*+,;=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([a-zA-Z0-9:?#/@\\-._~%!\$&'()*+,;=]*)")
    // The builder gets every character of the text exactly once. Text between linked URLs is
    // copied as is, and each linked URL is wrapped in annotations. A URL that matches the regex
    // but is not covered is not appended in the loop, because lastMatchEnd is left unchanged. It
    // is copied later as plain text with the next gap or the tail.
    val builder = AnnotatedString.Builder()
    // Precondition: the message text must be non-null. The `!!` throws if a message without text
    // reaches this composable.
    val text: String = message.data.message!!
    var lastMatchEnd = 0

    for (result in urlRegex.findAll(text)) {
        val url = result.value
        // 外部リンクに含まれていればリンク表示
        if (externalLinks.any { it.covers(url) }) {
            // Copies the plain text between the end of the previous linked URL (or the start of
            // the text) and this URL.
            builder.append(text.substring(lastMatchEnd, result.range.first))
            builder.pushStringAnnotation("URL", url)
            // withLink pushes and pops its own link annotation around the block. Both the icon
            // placeholder and the URL text fall inside the link range, so tapping either one opens
            // the URL through Compose's link handling.
            builder.withLink(LinkAnnotation.Url(url, TextLinkStyles(
                style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            )))) {
                // 外部リンクアイコンを適宜追加
                appendInlineContent("external_link_icon")
                // The placeholder from appendInlineContent comes first, so the icon is drawn just
                // before the URL. Its id "external_link_icon" must match the inlineContent key in
                // both Text calls below for the icon to render.
                append(result.value)
            }
            builder.pop()
            // range.last is inclusive, so adding 1 points just past the URL. The next gap then
            // starts after it and the URL is not copied twice.
            lastMatchEnd = result.range.last + 1
        }
    }
    // Appends the tail after the last linked URL. When nothing was linked this is the entire text.
    builder.append(text.substring(lastMatchEnd))
    val messageText = builder.toAnnotatedString()

    // 自分のメッセージ
    if (message.data.isSend) {
        // The Box uses weight(1f, false), so the bubble takes only the width it needs but shrinks
        // and wraps once the time and the 36dp trailing slot leave less room. Every trailing
        // branch (resend button, delete button or spacer) is 36dp wide, so the bubble's right edge
        // stays in the same place whatever the message state.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // 時間
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 8.dp, bottom = 2.dp),
                message = message,
            )
            // Spacer
            Spacer(modifier = Modifier.width(8.dp))
            // Box
            Box(
                modifier = Modifier.weight(1f, false),
                contentAlignment = Alignment.TopStart,
            ) {
                // テキストの吹き出し
                Column(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .clip(SELF_ROUNDED_CORNER)
                        .background(MaterialTheme.colorScheme.inverseSurface)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // 吹き出しメニュー
                    var menuExpanded by remember { mutableStateOf(false) }
                    // テキストメッセージ
                    SelectionContainer {
                        // The click handler is empty, so a tap does nothing, and the long press
                        // opens the menu only for deletable messages. With null interactionSource
                        // and indication no ripple is drawn. The text is dimmed to alpha 0.2 while
                        // sending or after an error, for example isSending=true or isError=true,
                        // and is fully opaque only when both are false.
                        Text(
                            modifier = Modifier.combinedClickable(
                                interactionSource = null,
                                indication = null,
                                onClick = {},
                                onLongClick = { if (message.data.isDeletable) menuExpanded = true }
                            ),
                            text = messageText,
                            color = MaterialTheme.colorScheme.inverseOnSurface.copy(
                                alpha = if (!message.data.isSending && !message.data.isError) 1f else 0.2f
                            ),
                            inlineContent = mapOf(
                                "external_link_icon" to InlineTextContent(
                                    Placeholder(
                                        width = MaterialTheme.typography.bodyMedium.fontSize,
                                        height = MaterialTheme.typography.bodyMedium.fontSize,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                    )
                                ) {
                                    // インラインで表示するコンテンツ
                                    Icon(
                                        painter = painterResource(id = R.drawable.svg_link),
                                        contentDescription = "External link",
                                        tint = Color.Blue
                                    )
                                }
                            )
                        )
                    }
                    // menuExpanded is remembered inside the bubble Column, so each bubble has its
                    // own menu state. Both dismissing the menu and choosing an item reset it to
                    // false.
                    DropdownMenu(
                        expanded = menuExpanded,
                        onDismissRequest = { menuExpanded = false }
                    ) {
                        // The single item first calls onDeleteClick with this message and then
                        // closes the menu.
                        DropdownMenuItem(
                            text = { Text(text = "削除") },
                            onClick = { onDeleteClick(message); menuExpanded = false },
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.svg_delete),
                                    contentDescription = null
                                )
                            })
                    }
                    // 翻訳メッセージ
                    if (!message.data.translateMessage.isNullOrEmpty()) {
                        // The translation appears below the original only when translateMessage is
                        // neither null nor empty. It uses the same text color at alpha 0.67.
                        SelectionContainer {
                            Text(
                                modifier = Modifier.padding(top = 8.dp),
                                text = message.data.translateMessage.orEmpty(),
                                color = MaterialTheme.colorScheme.inverseOnSurface.copy(alpha = 0.67f)
                            )
                        }
                    }
                }
                // 送信中のインジケーター
                if (message.data.isSending && !message.data.isError) {
                    // The spinner shows only after the message has been sending for 2000 ms. If
                    // sending ends sooner, for example after 1.5 s, this block leaves composition.
                    // That cancels the LaunchedEffect and drops showProgress, so no spinner
                    // appears.
                    var showProgress by remember { mutableStateOf(false) }
                    // 2秒後にshowProgressをtrueにして表示
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the effect starts once each time this block enters
                        // composition and is not restarted on recomposition.
                        delay(2000)
                        showProgress = true
                    }
                    if (showProgress) {
                        // The spinner is 16dp and centered in the Box, so it is drawn over the
                        // middle of the bubble.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(16.dp),
                        )
                    }
                }
            }
            // resend
            if (message.data.isError) {
                // Setting the minimum interactive size to 36dp keeps Material3 from enlarging the
                // IconButton's touch target past its 36dp size. The error branch is checked first,
                // so a failed message shows only resend, even if it is deletable.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides 36.dp
                ) {
                    IconButton(
                        onClick = { onResendClick(message) },
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.CenterVertically),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.svg_send),
                                contentDescription = "Resend",
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                    )
                }
            } else {
                // delete
                if (message.data.isDeletable) {
                    // The delete button is shown only when there is no error and the message is
                    // deletable. Otherwise a 36dp spacer keeps the trailing slot the same width.
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides 36.dp
                    ) {
                        IconButton(
                            onClick = { onDeleteClick(message) },
                            modifier = Modifier
                                .size(36.dp)
                                .align(Alignment.CenterVertically),
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.svg_delete),
                                    contentDescription = "Resend"
                                )
                            }
                        )
                    }
                } else {
                    // spacer
                    Spacer(modifier = Modifier.width(36.dp))
                }
            }
        }
    } else {
        // 相手のメッセージ
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // thumbnail
            if (!hideThumbnail) {
                // 他画像
                MessageThumbnail(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 2.dp,
                            end = 0.dp,
                            bottom = 2.dp
                        )
                        .size(THUMBNAIL_SIZE),
                    uiState = uiState,
                    message = message,
                    onUserClick = onUserClick,
                )
            } else {
                // The spacer has the same start padding and size as the thumbnail, so hiding the
                // thumbnail leaves the bubble at the same horizontal offset.
                Spacer(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(THUMBNAIL_SIZE)
                )
            }
            // テキストの吹き出し
            Column(
                modifier = Modifier
                    .weight(1f, false)
                    .padding(
                        start = 8.dp,
                        top = 2.dp,
                        end = 0.dp,
                        bottom = 2.dp
                    )
                    .clip(OTHER_ROUNDED_CORNER)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // テキストメッセージ
                SelectionContainer {
                    // Unlike the sent bubble, the received text has no long-press menu and no
                    // alpha rule, and it uses the default text color. It shares the same inline
                    // icon mapping for links.
                    Text(
                        text = messageText,
                        inlineContent = mapOf(
                            "external_link_icon" to InlineTextContent(
                                Placeholder(
                                    width = MaterialTheme.typography.bodyMedium.fontSize,
                                    height = MaterialTheme.typography.bodyMedium.fontSize,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                )
                            ) {
                                // 外部リンクアイコンの表示
                                Icon(
                                    painter = painterResource(id = R.drawable.svg_link),
                                    contentDescription = "External link",
                                    tint = Color.Blue
                                )
                            }
                        ),
                    )
                }
                // 翻訳メッセージ
                if (!message.data.translateMessage.isNullOrEmpty()) {
                    // The translation is dimmed from onSurface to contrast with the
                    // surfaceContainerHigh bubble background.
                    SelectionContainer {
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = message.data.translateMessage.orEmpty(),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.67f)
                        )
                    }
                }
            }
            // Separates the bubble from the time, which is aligned to the bottom of the row.
            Spacer(modifier = Modifier.width(8.dp))
            // 時間
            MessageTime(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(end = 8.dp, bottom = 2.dp),
                message = message,
            )
        }
    }
}

/** プレビュー */
@Preview(showBackground = true)
@Composable
private fun MessageItem_Preview(
    @PreviewParameter(MessageItemPreviewParameterProvider::class) parameter: MessageItemPreviewParameter
) {
    // AppTheme and Surface provide the color scheme and typography that the bubble reads. The
    // preview parameter supplies only isSend and isDeletable, so the provider decides which layout
    // and trailing button are shown.
    AppTheme {
        Surface {
            // With an empty externalLinks list, the preview text never gets link annotations or
            // link icons.
            MessageTextItem(
                uiState = MessageUiState(username = "username"),
                message = Message(
                    Message.Data(
                        1L,
                        "",
                        "",
                        1,
                        parameter.isSend,
                        parameter.isDeletable,
                        false,
                        null,
                        "こんにちは",
                        "Hello",
                        DateObject.from(System.currentTimeMillis()),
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
                        true,
                    ),
                    emptyList()
                ),
                onDeleteClick = {},
                onUserClick = {},
                onResendClick = {},
                externalLinks = listOf(),
            )
        }
    }
}
