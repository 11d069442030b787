/*
 * Routes signaling messages into the WebRTC instance: offers, answers and remote ICE candidates go
 * to the matching receive method, and error events are thrown. Any WebRTCException raised during
 * this handling is caught and its message is sent to the error flow, so collection continues.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingEvent
import kotlinx.coroutines.flow.FlowCollector

class SignalingEventCollector(
    private val rtc: WebRTC
) : FlowCollector<SignalingEvent> {
    override suspend fun emit(event: SignalingEvent) {
        try {
            when (event) {
                is SignalingEvent.SdpOffer -> {
                    // When acting as master, the sender of the offer becomes the recipient before
                    // the offer is processed, so later candidate sends go to that client.
                    if (rtc.isMaster) {
                        rtc.recipientClientId = event.sdpOffer.senderClientId
                    }
                    rtc.receiveSdpOffer(event.sdpOffer)
                }

                is SignalingEvent.SdpAnswer -> rtc.receiveSdpAnswer(event.sdpAnswer)
                is SignalingEvent.IceCandidate -> rtc.receiveIceCandidate(event.iceCandidate)
                is SignalingEvent.Error -> throw WebRTCException(event.toString())
                is SignalingEvent.ReconnectIceServer, is SignalingEvent.GoAway,
                is SignalingEvent.Close, is SignalingEvent.Open, is SignalingEvent.StatusResponse -> {
                    // このクラスでは何もしない
                }
            }
        } catch (e: WebRTCException) {
            rtc._errorMessage.emit(e.message.orEmpty())
        }
    }
}
