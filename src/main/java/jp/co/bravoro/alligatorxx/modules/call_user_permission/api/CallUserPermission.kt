/*
 * Moshi model wrapping one incoming_permission value, whose JSON form is the IncomingPermission
 * Int code.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission

data class CallUserPermission (
    @Json(name = "incoming_permission")
    val incomingPermission: IncomingPermission,
)
