/*
 * Passes each ICE candidate received from signaling to the view model's WebRTC handler, one at a
 * time and in the order the flow delivers them.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling
import kotlinx.coroutines.flow.FlowCollector

internal class IceCandidateCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<Signaling.Response.IceCandidate> {
    override suspend fun emit(value: Signaling.Response.IceCandidate) {
        viewModel.webRTC.onIceCandidate(value)
    }
}
