/*
 * Forwards each SDP offer received from the signaling flow to the view model's WebRTC object. The
 * collector keeps no state of its own.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling
import kotlinx.coroutines.flow.FlowCollector

internal class SdpOfferCollector(
    private val viewModel: OutgoingCallViewModel
) : FlowCollector<Signaling.Response.SdpOffer> {
    override suspend fun emit(value: Signaling.Response.SdpOffer) {
        // 受信した SDP Offer を WebRTC 層へ渡す。
        viewModel.webRTC.receiveSdpOffer(value)
    }
}
