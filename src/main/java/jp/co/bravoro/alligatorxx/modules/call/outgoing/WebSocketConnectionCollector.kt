/*
 * Watches WebSocket connection events and updates the view model's call status. Only an incoming
 * SDP offer has an effect, setting the status to TALKING.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketConnection
import kotlinx.coroutines.flow.FlowCollector

internal class WebSocketConnectionCollector(
    private val viewModel: OutgoingCallViewModel
) : FlowCollector<WebSocketConnection> {
    override suspend fun emit(value: WebSocketConnection) {
        val connection = value

        // WebSocket イベントを通話ステータスへ反映する。
        when (connection) {
            is WebSocketConnection.Open -> {
            }

            is WebSocketConnection.SdpOffer -> {
                // 発信側が `SDP Offer` を受け取った時点を TALKING とみなす。
                viewModel._callStatus.emit(CallStatus.TALKING)
            }

            is WebSocketConnection.SdpAnswer, is WebSocketConnection.IceCandidate, is WebSocketConnection.StatusResponse, is WebSocketConnection.Close, is WebSocketConnection.Error -> {
            }
        }
    }
}
