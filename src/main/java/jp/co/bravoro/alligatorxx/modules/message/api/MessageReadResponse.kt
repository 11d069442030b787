/*
 * Maps a JSON reply carrying a result code plus notification and message counts, both defaulting
 * to 0.
 */
package jp.co.bravoro.alligatorxx.modules.message.api

import com.squareup.moshi.Json

data class MessageReadResponse(
    val result : Int,
    @Json(name = "notification_count")
    val notificationCount : Int = 0,
    @Json(name = "message_count")
    val messageCount : Int = 0
)
