/*
 * Sets a user's incoming-call permission to denied through the API service, keyed by public key,
 * and returns a success flag plus the permission value the server reports; the request runs on
 * Dispatchers.IO, off the caller's thread.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DenyCallUserPermissionUseCase @Inject constructor(
    private val callUserPermissionApiService: CallUserPermissionApiService,
) {
    // ユーザーの着信可否を「不可」へ更新
    suspend operator fun invoke(publicKey: String): Pair<Boolean, IncomingPermission?> =
        withContext(Dispatchers.IO) {
            val response = callUserPermissionApiService.deny(publicKey)
            // A null response gives (false, null); the two halves are read independently, so a
            // non-SUCCESS result may still carry a permission.
            Pair(
                response?.result == CallApiResult.SUCCESS,
                response?.data?.callUserPermission?.incomingPermission
            )
        }
}
