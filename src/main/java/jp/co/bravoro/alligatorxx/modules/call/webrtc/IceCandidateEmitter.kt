/*
 * Publishes one locally gathered ICE candidate as an event, stores it in the shared candidate
 * list, and then triggers a send to the recipient.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.IceCandidate

class IceCandidateEmitter(
    private val rtc: WebRTC,
    private val iceCandidate: IceCandidate
) {
    suspend fun emit() {
        rtc._webRTCEvent.emit(WebRTCEvent.IceCandidate(iceCandidate))
        rtc.localIceCandidates.add(iceCandidate)
        rtc.sendIceCandidate(rtc.recipientClientId)
    }
}
