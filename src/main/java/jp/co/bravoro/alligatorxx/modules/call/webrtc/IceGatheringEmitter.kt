/*
 * Publishes an ICE gathering state change as an event and, once gathering reaches COMPLETE,
 * triggers one more send of ICE candidates to the current recipient.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.PeerConnection

class IceGatheringEmitter(
    private val rtc: WebRTC,
    private val iceGatheringState: PeerConnection.IceGatheringState
) {
    suspend fun emit() {
        rtc._webRTCEvent.emit(WebRTCEvent.IceGatheringState(iceGatheringState))
        if (iceGatheringState === PeerConnection.IceGatheringState.COMPLETE) {
            rtc.sendIceCandidate(rtc.recipientClientId)
        }
    }
}
