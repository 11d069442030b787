/*
 * Moshi models for the get response. Data holds the notify type, two top-level flags and a nested
 * Settings object with nine per-category flags. These mirror the update request's fields one for
 * one.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.notification_setting.data.NotifyType

@JsonClass(generateAdapter = true)
data class NotificationSettingGetResponse(
    val result: Int,
    val data: Data
){
    /**
     * Every property is non-null with no default. A generated adapter therefore fails parsing when
     * any key is missing or null, rather than filling in a value.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "notify_type") val notifyType: NotifyType,
        @Json(name = "settings") val settings: Settings,
        @Json(name = "display_message_on_push_notification") val displayMessageOnPushNotification: Boolean,
        @Json(name = "album_request_notify") val albumRequestNotify: Boolean

    )
    /**
     * Lists the same nine keys as the update call's "settings[...]" fields. Adding a category
     * means changing both places.
     */
    @JsonClass(generateAdapter = true)
    data class Settings(
        @Json(name = "like") val like: Boolean,
        @Json(name = "favorite") val favorite: Boolean,
        @Json(name = "breeding") val breeding: Boolean,
        @Json(name = "message") val message: Boolean,
        @Json(name = "matching") val matching: Boolean,
        @Json(name = "howling_appeal") val howlingAppeal: Boolean,
        @Json(name = "news") val news: Boolean,
        @Json(name = "album_request") val albumRequest: Boolean,
        @Json(name = "album_response") val albumResponse: Boolean
    )
}
