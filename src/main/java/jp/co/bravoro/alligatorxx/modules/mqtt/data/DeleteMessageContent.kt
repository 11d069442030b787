/*
 * Message content carried by a delete event, whose body may be null.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

data class DeleteMessageContent(
    val body: String?
)
