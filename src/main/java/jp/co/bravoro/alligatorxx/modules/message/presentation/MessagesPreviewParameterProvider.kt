/*
 * Sample message lists for Compose previews, one list per kind of chat content: text, image,
 * location and call-ended history. Each list holds one outgoing message (isSend true) and one
 * incoming message (isSend false), so a preview can show both sides of a conversation. The
 * incoming text and image samples also set isDelete true, while the location and call samples keep
 * it false. Every Message is built with an empty second argument, and all samples share the same
 * thread and public key strings.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Preview tooling reads values and renders one preview for each list it yields, passing that whole
 * list as the parameter.
 */
class MessagesPreviewParameterProvider : PreviewParameterProvider<List<Message>> {
    /**
     * This is a getter with no backing field, so every read of values builds fresh Message objects
     * and a fresh DateObject for each sample.
     */
    override val values: Sequence<List<Message>>
        get() {
            // テキストメッセージ
            val textMessages = listOf(
                Message(Message.Data(
                    id = 1, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = true, isDelete = false, isDeletable = false, 
                    message = "こんにちは！", date = DateObject()
                ), emptyList()),
                Message(Message.Data(
                    id = 2, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = false, isDelete = true, isDeletable = false, 
                    message = "こんにちは！", date = DateObject()
                ), emptyList())
            )
            
            // 画像メッセージ
            val imageMessages = listOf(
                Message(Message.Data(
                    id = 3, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = true, isDelete = false, isDeletable = false, 
                    image = "dummy", date = DateObject()
                ), emptyList()),
                Message(Message.Data(
                    id = 4, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = false, isDelete = true, isDeletable = false, 
                    image = "dummy", date = DateObject()
                ), emptyList())
            )
            
            // 位置情報メッセージ
            val locationMessages = listOf(
                Message(Message.Data(
                    id = 5, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = true, isDelete = false, isDeletable = false, 
                    latitude = 0.0, longitude = 0.0, date = DateObject()
                ), emptyList()),
                Message(Message.Data(
                    id = 6, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = false, isDelete = false, isDeletable = false, 
                    latitude = 0.0, longitude = 0.0, date = DateObject()
                ), emptyList())
            )

            // 通話終了メッセージ
            val callHistoryMessages = listOf(
                Message(Message.Data(
                    id = 7, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = true, isDelete = false, isDeletable = false, 
                    date = DateObject(),
                    callTime = "10:00",
                    callHistoryType = CallHistoryType.TALK_END
                ), emptyList()),
                Message(Message.Data(
                    id = 8, threadKey = "thread_key", publicKey = "public_key", thumbnail = 1, 
                    isSend = false, isDelete = false, isDeletable = false, 
                    date = DateObject(),
                    callTime = "10:00",
                    callHistoryType = CallHistoryType.TALK_END
                ), emptyList())
            )

            // Order here fixes the order of the previews: text first, then image, location and
            // call history, giving four previews in all.
            return sequenceOf(textMessages, imageMessages, locationMessages, callHistoryMessages)
        }
}
