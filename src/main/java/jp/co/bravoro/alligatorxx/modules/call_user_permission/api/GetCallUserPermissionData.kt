/*
 * Moshi model combining the call_user_setting and call_user_permission JSON objects into one
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import com.squareup.moshi.Json

data class GetCallUserPermissionData (
    @Json(name = "call_user_setting")
    val callUserSetting: CallUserSetting,

    @Json(name = "call_user_permission")
    val callUserPermission: CallUserPermission,
)
