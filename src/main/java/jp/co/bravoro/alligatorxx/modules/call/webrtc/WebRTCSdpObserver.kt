/*
 * Adapter that gives every SdpObserver callback an empty body, so subclasses override only the
 * callbacks they need.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class WebRTCSdpObserver : SdpObserver {
    override fun onSetSuccess() {}
    override fun onCreateFailure(error: String) {}
    override fun onCreateSuccess(sessionDescription: SessionDescription) {}
    override fun onSetFailure(error: String) {}

    /**
     * Two-way outcome: Success holds a fixed default string, and Failure holds an error message
     * that may be null.
     */
    sealed class Result {
        data class Success(val success: String = "success") : Result()
        data class Failure(val error: String?) : Result()
    }
}
