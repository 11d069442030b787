/*
 * Maps WebRTC events onto the view model's negotiating and close flows: Connecting sets
 * negotiating to true, Connected clears it, and Failed requests a close.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCEvent
import kotlinx.coroutines.flow.FlowCollector

internal class WebRTCEventCollector(
    private val viewModel: OutgoingCallViewModel
) : FlowCollector<WebRTCEvent> {
    override suspend fun emit(value: WebRTCEvent) {
        // WebRTC の接続状態を ViewModel の状態へ反映する。
        val webRTCEvent = value
        // An event matching none of these three types changes nothing.
        if (webRTCEvent is WebRTCEvent.Connecting) {
            viewModel._isNegotiating.emit(true)
        }
        if (webRTCEvent is WebRTCEvent.Connected) {
            // 接続完了で negotiating 状態を解除する。
            viewModel._isNegotiating.emit(false)
        }
        if (webRTCEvent is WebRTCEvent.Failed) {
            // 接続失敗時は通話を閉じる。
            viewModel._close.emit(true)
        }
    }
}
