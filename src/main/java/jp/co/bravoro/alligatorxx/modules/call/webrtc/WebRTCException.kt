/*
 * Exception subclass for WebRTC errors with a message that may be null.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

class WebRTCException(message: String?): Exception(message) {
}
