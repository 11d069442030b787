/*
 * Turns the callback from setting a received answer as the remote description into a suspended
 * coroutine result, resuming with Success, or with Failure holding the error text.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * sdp受信オブザーバー
 */
class ReceiveSdpAnswerObserver(
    private val continuation: CancellableContinuation<WebRTCSdpObserver.Result>,
) : WebRTCSdpObserver() {

    /**
     * 成功コールバック
     */
    override fun onSetSuccess() {
        Log.i("WebRTC.Negotiation", "receiveSdpAnswer setRemoteDescription success")
        continuation.resume(WebRTCSdpObserver.Result.Success())
    }

    /**
     * 失敗コールバック
     */
    override fun onSetFailure(error: String) {
        Log.e("WebRTC.Negotiation", "receiveSdpAnswer setRemoteDescription failure " + error)
        // Failure resumes normally rather than throwing, so the caller has to check the Result.
        continuation.resume(WebRTCSdpObserver.Result.Failure(error))
    }
}
