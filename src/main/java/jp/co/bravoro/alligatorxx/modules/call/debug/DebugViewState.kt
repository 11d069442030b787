/*
 * Enumerates four debug view states: NONE, STANDARD, WEBRTC and SIGNALING.
 */
package jp.co.bravoro.alligatorxx.modules.call.debug

enum class DebugViewState {
    NONE,
    STANDARD,
    WEBRTC,
    SIGNALING
}
