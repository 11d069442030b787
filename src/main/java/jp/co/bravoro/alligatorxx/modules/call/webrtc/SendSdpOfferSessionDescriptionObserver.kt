/*
 * Turns the offer creation callback into a coroutine result: success resumes with the generated
 * SessionDescription, and failure makes the suspended call throw WebRTCException carrying the
 * error text.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import org.webrtc.SessionDescription
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * sdp送信オブザーバー
 */
class SendSdpOfferSessionDescriptionObserver(
    private val continuation: CancellableContinuation<SessionDescription>,
) : WebRTCSdpObserver() {

    /**
     * 成功コールバック
     *
     * @param sessionDescription 生成したセッションディスクリプション
     */
    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        Log.i("WebRTC.Negotiation", "sendSdpOffer createOffer success")
        continuation.resume(sessionDescription)
    }

    /**
     * 失敗コールバック
     */
    override fun onCreateFailure(error: String) {
        Log.e("WebRTC.Negotiation", "sendSdpOffer createOffer failure " + error)
        // Unlike the set-description observers, a creation failure surfaces as an exception, so
        // the caller needs a try/catch rather than a Result check.
        continuation.resumeWithException(WebRTCException(error))
    }
}
