/*
 * Pairs the call API's final result with the permission data an update returns.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult

data class UpdateCallUserPermissionResponse(

    // Final Result
    val result: CallApiResult,

    // データ
    val data: UpdateCallUserPermissionData
)
