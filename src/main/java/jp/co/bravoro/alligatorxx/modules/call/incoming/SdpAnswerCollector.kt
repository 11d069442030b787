/*
 * Passes each SDP answer from the signaling flow straight to the view model's WebRTC instance.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling
import kotlinx.coroutines.flow.FlowCollector

internal class SdpAnswerCollector(
    private val viewModel: IncomingCallViewModel
) : FlowCollector<Signaling.Response.SdpAnswer> {

    override suspend fun emit(value: Signaling.Response.SdpAnswer) {
        viewModel.webRTC.receiveSdpAnswer(value)
    }
}
