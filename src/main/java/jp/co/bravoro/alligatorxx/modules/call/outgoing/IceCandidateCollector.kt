/*
 * Passes each ICE candidate received over signaling to the view model's WebRTC handler, in the
 * order they arrive.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling

import kotlinx.coroutines.flow.FlowCollector

class IceCandidateCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<Signaling.Response.IceCandidate> {
    override suspend fun emit(value: Signaling.Response.IceCandidate) {
        viewModel.webRTC.onIceCandidate(value)
    }
}
