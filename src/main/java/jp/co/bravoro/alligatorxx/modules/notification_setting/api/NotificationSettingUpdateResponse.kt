/*
 * Moshi model for the update response, which carries only a result code.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingUpdateResponse(
    val result: Int
)
