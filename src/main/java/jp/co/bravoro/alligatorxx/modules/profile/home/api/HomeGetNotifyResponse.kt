/*
 * Moshi-generated shape of the notification-count response: a result code plus a data object of
 * four snake_case counters.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeGetNotifyResponse(
    val result: Int,
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "notification_count") val notificationCount: Int,
        @Json(name = "message_count") val messageCount: Int,
        @Json(name = "article_count") val newsCount: Int,
        @Json(name = "video_link_count") val videoLinkCount: Int
    )
}
