/*
 * Moshi model for the call_user_setting object, pairing an incoming flag with an
 * incoming_permission decoded from its Int code.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission

data class CallUserSetting (
    @Json(name = "incoming")
    val incoming: Boolean,

    @Json(name = "incoming_permission")
    val incomingPermission: IncomingPermission,
)
