/*
 * Call event payload read by Moshi, where the Json annotations map snake_case keys such as sent_at
 * and session_id onto properties.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class CallData(
    val sender: CallSender,
    @Json(name = "sent_at") val sentAt: DateObject,
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "type") val callType: CallType,
    @Json(name = "initial_mode") val initialMode: String,
)
