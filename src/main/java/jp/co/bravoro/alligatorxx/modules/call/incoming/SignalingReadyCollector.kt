/*
 * Reacts to each WebSocketReady by passing its identity ID, channel ARN and token to WebRTC
 * signaling setup as the non-master side. The view model's client ID and current modes go with
 * them.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketException
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketReady
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Sets up the signaling socket once it is ready, then connects it; a failed connect closes the call
internal class SignalingReadyCollector(
    private val viewModel: IncomingCallViewModel
) : FlowCollector<WebSocketReady> {

    override suspend fun emit(value: WebSocketReady) {
        // Setup runs directly in emit, so it finishes before the socket connect is launched below.
        viewModel.webRTC.setupSignaling(
            isMaster = false,
            cameraMode = viewModel._cameraMode.value,
            callMode = viewModel._callMode.value,
            identityId = value.identityId,
            channelArn = value.channelArn,
            clientId = viewModel.clientId,
            token = value.token
        )

        // The connect is launched so emit returns at once; only WebSocketException closes the
        // call, and other failures are not caught here.
        viewModel.viewModelScope.launch {
            try {
                viewModel.signalingWebSocket.connect()
            } catch (e: WebSocketException) {
                viewModel._close.emit(true)
            }
        }
    }
}
