/*
 * Holds the JSON reply to a like: a match flag under data, plus notification and message counts
 * from snake_case keys.
 */
package jp.co.bravoro.alligatorxx.modules.match.api

import com.squareup.moshi.Json

data class MatchLikeResponse(
    val result: MatchResult,
    val data: Data,
    @Json(name = "notification_count") val notificationCount: Int,
    @Json(name = "message_count") val messageCount: Int,
) {
    data class Data(
        @Json(name = "match") val isMatching: Boolean
    )
}
