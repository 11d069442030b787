package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * The two flags of Message.Data that the item previews vary: which side the bubble is on and
 * whether it offers delete.
 */
data class MessageItemPreviewParameter(
    val isSend: Boolean,
    val isDeletable: Boolean,
)

class MessageItemPreviewParameterProvider : PreviewParameterProvider<MessageItemPreviewParameter> {
    override val values: Sequence<MessageItemPreviewParameter> = sequenceOf(
        MessageItemPreviewParameter(isSend = true, isDeletable = true),
        MessageItemPreviewParameter(isSend = true, isDeletable = false),
        MessageItemPreviewParameter(isSend = false, isDeletable = false),
    )
}
