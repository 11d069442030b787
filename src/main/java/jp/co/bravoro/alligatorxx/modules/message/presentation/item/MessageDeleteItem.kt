/*
 * Centered notice row for a message that has been withdrawn, plus a themed preview of it. The
 * preview builds a Message whose isSend and isDeletable come from each
 * MessageItemPreviewParameter. Every other field is fixed. MessageDeleteItem reads only
 * data.message, so those two flags and the remaining fields do not change what is drawn.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameter
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageItemPreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The provider class supplies the parameter values, and tooling renders this function once for
 * each value it yields.
 */
@Preview
@Composable
private fun MessageDeleteItem_Preview(
    @PreviewParameter(MessageItemPreviewParameterProvider::class) parameter: MessageItemPreviewParameter
) {
    // AppTheme must wrap the item so that MaterialTheme.typography.bodySmall resolves to the app's
    // type scale rather than the Material defaults.
    AppTheme {
        Surface {
            // Fields such as image, coordinates and callTime are filled only to complete the
            // constructor; the item ignores them.
            MessageDeleteItem(
                message = Message(
                    Message.Data(
                        id = 1,
                        threadKey = "",
                        publicKey = "",
                        thumbnail = 1,
                        isSend = parameter.isSend,
                        isDeletable = parameter.isDeletable,
                        isDelete = false,
                        message = "メッセージの送信を取り消しました。",
                        translateMessage = "Hello\nNice to meet you",
                        date = DateObject(),
                        image = "",
                        isMask = false,
                        width = 0,
                        height = 0,
                        latitude = 0.0,
                        longitude = 0.0,
                        callTime = "10:00",
                        callHistoryType = CallHistoryType.TALK_END
                    ),
                    emptyList()
                )
            )
        }
    }
}


/**
 * Callers may pass a modifier, but fillMaxWidth and the vertical padding are always applied after
 * it.
 */
@Composable
fun MessageDeleteItem(
    modifier: Modifier = Modifier,
    message: Message
) {
    // Full width plus Center alignment keeps the notice horizontally centered, whichever side sent
    // the message.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // When data.message is null nothing is drawn, yet the Box still spans the full width with
        // 8 dp of padding above and below.
        message.data.message?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
