/*
 * Sends every signaling request the flow emits over the view model's signaling WebSocket, in the
 * order they are emitted.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling
import kotlinx.coroutines.flow.FlowCollector

internal class RequestSendCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<Signaling.Request> {
    override suspend fun emit(value: Signaling.Request) {
        viewModel.signalingWebSocket.send(value)
    }
}
