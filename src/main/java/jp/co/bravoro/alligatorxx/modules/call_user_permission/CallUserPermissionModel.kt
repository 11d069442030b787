/*
 * Forwards get and update calls to the API service and republishes the result field of each
 * non-null response through a shared flow that is exposed as LiveData. When the service returns
 * null, nothing is emitted and null is returned.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.GetCallUserPermissionResponse
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.UpdateCallUserPermissionResponse
import kotlinx.coroutines.flow.MutableSharedFlow

class CallUserPermissionModel @Inject constructor(
    private val callUserPermissionApiService: CallUserPermissionApiService,
) {

    /**
     * With no replay or buffer, emit suspends until active collectors take the value, and a result
     * emitted while the LiveData has no active observer is dropped.
     */
    private val _callApiResult = MutableSharedFlow<CallApiResult>()
    val callResultLiveData: LiveData<CallApiResult> = _callApiResult.asLiveData()

    suspend fun get(publicKey: String): GetCallUserPermissionResponse? {
        val response = callUserPermissionApiService.get(publicKey) ?: return null
        _callApiResult.emit(response.result)
        return response
    }

    suspend fun update(publicKey: String, incomingPermission: IncomingPermission): UpdateCallUserPermissionResponse? {
        val response = callUserPermissionApiService.update(publicKey, incomingPermission) ?: return null
        _callApiResult.emit(response.result)
        return response
    }
}
