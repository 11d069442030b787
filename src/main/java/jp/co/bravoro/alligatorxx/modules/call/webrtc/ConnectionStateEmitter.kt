/*
 * Turns one peer connection state into the matching WebRTCEvent and emits it on the WebRTC
 * instance's event flow. Each instance handles a single state, and emit is a suspend call, so it
 * has to run inside a coroutine.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.PeerConnection

class ConnectionStateEmitter(
    private val rtc: WebRTC,
    private val newState: PeerConnection.PeerConnectionState?
) {
    suspend fun emit() {
        // NEW and a null state fall through to the else branch, so these produce no event and
        // listeners only see the five listed transitions.
        when (newState) {
            PeerConnection.PeerConnectionState.CONNECTING -> rtc._webRTCEvent.emit(WebRTCEvent.Connecting())
            PeerConnection.PeerConnectionState.CONNECTED -> rtc._webRTCEvent.emit(WebRTCEvent.Connected())
            PeerConnection.PeerConnectionState.DISCONNECTED -> rtc._webRTCEvent.emit(WebRTCEvent.Disconnected())
            PeerConnection.PeerConnectionState.FAILED -> rtc._webRTCEvent.emit(WebRTCEvent.Failed())
            PeerConnection.PeerConnectionState.CLOSED -> rtc._webRTCEvent.emit(WebRTCEvent.Closed())
            else -> {
                // ここでは何もしない
            }
        }
    }
}
