/*
 * Carries the channel ARN and session id that Moshi reads from JSON.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import com.squareup.moshi.Json

data class OutgoingData(
    @Json(name = "channel") val channelArn: String,
    @Json(name = "session_id") val sessionId: String,
)
