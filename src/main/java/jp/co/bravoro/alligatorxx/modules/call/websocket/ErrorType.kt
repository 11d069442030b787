/*
 * Six error kinds, named after signaling messages and connection events.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

enum class ErrorType {
    SDP_OFFER, SDP_ANSWER, ICE_CANDIDATE, GO_AWAY, RECONNECT_ICE_SERVER, STATUS_RESPONSE,
}
