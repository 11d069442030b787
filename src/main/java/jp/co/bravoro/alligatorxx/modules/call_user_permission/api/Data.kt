/*
 * Moshi maps the call_user_setting and call_user_permission JSON keys onto two required, non-null
 * properties.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import com.squareup.moshi.Json

data class Data(
    @Json(name = "call_user_setting")
    val callUserSetting: CallUserSetting,
    @Json(name = "call_user_permission")
    val callUserPermission: CallUserPermission
)
