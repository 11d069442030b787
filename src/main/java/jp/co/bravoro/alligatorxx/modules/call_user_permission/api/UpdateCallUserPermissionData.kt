package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import com.squareup.moshi.Json

/**
 * ユーザーが設定する着信可否設定
 */
data class UpdateCallUserPermissionData(

    @Json(name = "call_user_setting") val callUserSetting: CallUserSetting,

    @Json(name = "call_user_permission") val callUserPermission: CallUserPermission,
)
