/*
 * Once the WebSocket reports readiness, passes its identity, token and channel to WebRTC signaling
 * setup, along with the current modes and the client id. It then launches the outgoing signaling
 * connector.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketReady
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WebSocketReadyCollector(
    private val viewModel: OutgoingCallViewModel
) : FlowCollector<WebSocketReady> {
    override suspend fun emit(value: WebSocketReady) {
        viewModel.webRTC.setupSignaling(
            true,
            viewModel._cameraMode.value,
            viewModel._callMode.value,
            value.identityId,
            value.token,
            value.channelArn,
            viewModel.clientId
        )

        // シグナリングの準備が終わったら発信処理を開始する。
        viewModel.viewModelScope.launch {
            // The connector is built from the view model and invoked with the launched coroutine's
            // scope.
            SignalingConnector(viewModel)(this)
        }
    }
}
