/*
 * Pairs the call API's final result with the fetched permission data in one response.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult

data class GetCallUserPermissionResponse(

    // Final Result
    val result: CallApiResult,

    // データ
    val data: GetCallUserPermissionData
)
