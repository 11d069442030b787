/*
 * Moshi model of one chat message: its kind, numeric id, sender, content and the time it was sent,
 * read from sent_at.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class MessageData(
    val type: MessageType,
    val id: Long,
    val sender: Sender,
    val content: MqttContent,
    @Json(name = "sent_at") val sentAt: DateObject,
)
