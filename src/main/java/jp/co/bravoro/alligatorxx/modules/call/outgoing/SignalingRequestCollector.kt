/*
 * Sends each outgoing signaling request over the view model's web socket, one at a time in the
 * order they are emitted.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling

import kotlinx.coroutines.flow.FlowCollector

class SignalingRequestCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<Signaling.Request> {
    override suspend fun emit(value: Signaling.Request) {
        viewModel.signalingWebSocket.send(value)
    }
}
