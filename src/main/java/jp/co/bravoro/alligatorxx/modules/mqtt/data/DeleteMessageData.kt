/*
 * Delete event payload holding the message id, its content, its sender and a numeric date.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

data class DeleteMessageData(
    val id: Long,
    val content: DeleteMessageContent,
    val sender: DeleteMessageSender,
    val date: Long
)
