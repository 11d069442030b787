/*
 * Turns the callback from setting the created answer as the local description into a suspended
 * coroutine result, resuming with Success, or with Failure holding the error text.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * sdp送信オブザーバー
 */
class SendSdpAnswerResultObserver(
    private val continuation: CancellableContinuation<WebRTCSdpObserver.Result>,
) : WebRTCSdpObserver() {

    /**
     * 成功コールバック
     */
    override fun onSetSuccess() {
        Log.i("WebRTC.Negotiation", "sendSdpAnswer setLocalDescription success")
        continuation.resume(WebRTCSdpObserver.Result.Success())
    }

    /**
     * 失敗コールバック
     */
    override fun onSetFailure(error: String) {
        Log.e("WebRTC.Negotiation", "sendSdpAnswer setLocalDescription failure " + error)
        // Failure resumes normally rather than throwing, so the caller has to check the Result.
        continuation.resume(WebRTCSdpObserver.Result.Failure(error))
    }
}
