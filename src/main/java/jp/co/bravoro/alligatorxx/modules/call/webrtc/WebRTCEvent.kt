/*
 * Sealed set of WebRTC connection events that a consumer can match exhaustively with a when
 * expression. Track and ICE events wrap the library's transceiver, candidate or gathering-state
 * objects.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver

sealed class WebRTCEvent {
    data class Track(val rtpTransceiver: RtpTransceiver): WebRTCEvent()
    data class IceCandidate(val iceCandidate: org.webrtc.IceCandidate): WebRTCEvent()
    /**
     * Each state event stores a fixed default string that names its state.
     */
    data class Connected(val state: String = "connected"): WebRTCEvent()
    data class Connecting(val state: String = "connecting"): WebRTCEvent()
    data class Closed(val state: String = "closed"): WebRTCEvent()
    data class Disconnected(val state: String = "disconnected"): WebRTCEvent()
    data class Failed(val state: String = "failed"): WebRTCEvent()
    data class IceGatheringState(val iceGatheringState: PeerConnection.IceGatheringState): WebRTCEvent()
}
