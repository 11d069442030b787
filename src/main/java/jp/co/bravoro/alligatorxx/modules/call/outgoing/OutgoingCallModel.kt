/*
 * Wraps the call API's authentication, outgoing-call and hang-up requests as suspend functions.
 * Each one moves the service call onto Dispatchers.IO and returns the service's nullable response
 * to the caller as is.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.AuthResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.HangResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse.OutgoingResponse
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 発信処理を担当するモデル
 */
class OutgoingCallModel @Inject constructor(
    private val callApiService: CallApiService,

) {

    /**
     * 認証実行
     */
    suspend fun auth(): AuthResponse? = withContext(Dispatchers.IO) {
        // The caller resumes on its own dispatcher with this result, or with null if the service
        // returns null.
        callApiService.auth()
    }

    /**
     * 発信実行
     */
    suspend fun outgoing(publicKey: String, callMode: CallMode): OutgoingResponse? =
        withContext(Dispatchers.IO) {
            // Both publicKey and callMode go to the service unchanged.
            callApiService.outgoing(publicKey, callMode)
        }

    /**
     * 切断実行
     */
    suspend fun hangUp(sessionId: String): HangResponse? =
        withContext(Dispatchers.IO) {
            // The sessionId is passed through unchanged.
            callApiService.hangUp(sessionId)
        }

}
