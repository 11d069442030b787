/*
 * Carries each signaling connection event as one sealed type, so a when expression over it can
 * cover every case. Open, Error and Close hold the javax.websocket Session with its config,
 * throwable or close reason. The other four each wrap one parsed Signaling.Response message.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

import javax.websocket.CloseReason
import javax.websocket.EndpointConfig
import javax.websocket.Session

sealed class WebSocketConnection {
    data class Open(val session: Session, val config: EndpointConfig): WebSocketConnection()
    data class Error(val session: Session, val throwable: Throwable): WebSocketConnection()
    data class Close(val session: Session, val closeReason: CloseReason): WebSocketConnection()
    data class SdpOffer(val sdpOffer: Signaling.Response.SdpOffer): WebSocketConnection()
    data class SdpAnswer(val sdpAnswer: Signaling.Response.SdpAnswer): WebSocketConnection()
    data class IceCandidate(val iceCandidate: Signaling.Response.IceCandidate): WebSocketConnection()
    data class StatusResponse(val statusResponse: Signaling.Response.StatusResponse): WebSocketConnection()
}
