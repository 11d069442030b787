/*
 * Applies each collected Boolean to the local audio track's enabled flag, and does nothing while
 * no local track exists.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import kotlinx.coroutines.flow.FlowCollector

class AudioEnabledCollector(
    private val rtc: WebRTC
) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        rtc.localAudioTrack?.setEnabled(enabled)
    }
}
