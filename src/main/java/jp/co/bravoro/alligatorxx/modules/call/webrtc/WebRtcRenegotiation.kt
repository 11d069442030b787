/*
 * Renegotiates by sending a fresh SDP offer to recipientClientId.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

/**
 * 再ネゴシエーション
 */
internal suspend fun WebRTC.renegotiate() {
    sendSdpOffer(recipientClientId)
}
