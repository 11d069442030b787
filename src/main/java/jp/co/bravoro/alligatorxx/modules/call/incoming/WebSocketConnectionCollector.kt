package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketConnection
import kotlinx.coroutines.flow.FlowCollector

// Sends the SDP offer once the socket opens and marks the call as talking when the answer arrives
internal class WebSocketConnectionCollector(
    private val viewModel: IncomingCallViewModel
) : FlowCollector<WebSocketConnection> {

    override suspend fun emit(value: WebSocketConnection) {
        when (value) {
            is WebSocketConnection.Open -> {
                // The offer is sent only after Open, so it never goes out before the socket can
                // carry it.
                viewModel.webRTC.sendSdpOffer(null)
            }

            is WebSocketConnection.SdpAnswer -> {
                // Only the status changes here; the answer is handed to WebRTC elsewhere, not by
                // this collector.
                viewModel._callStatus.emit(CallStatus.TALKING)
            }

            is WebSocketConnection.SdpOffer,
            is WebSocketConnection.IceCandidate,
            is WebSocketConnection.StatusResponse,
            is WebSocketConnection.Close,
            is WebSocketConnection.Error -> {
                // Not handled here
            }
        }
    }
}
