/*
 * Calls the Retrofit interface and turns each failure it handles into null: non-2xx responses,
 * empty bodies and ApiException all return null, while other exceptions propagate. deny and allow
 * are shorthands for update with fixed values.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class CallUserPermissionApiService @Inject constructor(
    private val callUserPermissionApi: CallUserPermissionApi,
) {

    suspend fun get(publicKey: String): GetCallUserPermissionResponse? {
        return try { callUserPermissionApi.getCallUserPermission(publicKey).let { if (it.isSuccessful) it.body() else null } } catch (_: ApiException) { null }
    }

    suspend fun update(publicKey: String, incomingPermission: IncomingPermission): UpdateCallUserPermissionResponse? {
        // The enum is sent as its value, so DENY posts incoming_permission=0 and NOT_DETERMINED
        // posts -1.
        return try { callUserPermissionApi.updateCallUserPermission(publicKey, incomingPermission.value).let { if (it.isSuccessful) it.body() else null } } catch (_: ApiException) { null }
    }

    suspend fun deny(publicKey: String): UpdateCallUserPermissionResponse? {
        return update(publicKey, IncomingPermission.DENY)
    }

    suspend fun allow(publicKey: String): UpdateCallUserPermissionResponse? {
        return update(publicKey, IncomingPermission.ALLOW)
    }

}
