/*
 * Holds the like call's response: whether the like produced a match, plus notification and message
 * counts.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api

import com.squareup.moshi.Json

data class MatchHistoriesLikeResponse(
    val result:Int,
    val data:Data,
    @Json(name = "notification_count")
    val notificationCount: Int,
    @Json(name = "message_count")
    val messageCount: Int
){
    data class Data(
        @Json(name = "match")
        val isMatch:Boolean
    )
}
