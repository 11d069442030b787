/*
 * Maps WebRTC events onto two view-model flows. Connecting sets the negotiating flag and Connected
 * clears it, Failed emits a close request, and the other listed event types are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCEvent
import kotlinx.coroutines.flow.FlowCollector

// Tracks negotiation state from WebRTC events and closes the call when the connection fails
internal class WebRTCEventCollector(
    private val viewModel: IncomingCallViewModel
) : FlowCollector<WebRTCEvent> {

    override suspend fun emit(value: WebRTCEvent) {
        when (value) {
            is WebRTCEvent.Connecting -> {
                viewModel._isNegotiating.emit(true)
            }

            is WebRTCEvent.Connected -> {
                viewModel._isNegotiating.emit(false)
            }

            is WebRTCEvent.Failed -> {
                // Failed leaves _isNegotiating as it was and only emits the close request.
                viewModel._close.emit(true)
                return
            }

            is WebRTCEvent.Track, is WebRTCEvent.IceCandidate, is WebRTCEvent.Closed,
            is WebRTCEvent.Disconnected, is WebRTCEvent.IceGatheringState -> {}
        }
    }
}
