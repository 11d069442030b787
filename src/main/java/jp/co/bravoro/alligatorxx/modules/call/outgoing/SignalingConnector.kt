/*
 * Connects the signaling web socket and, if connecting throws WebSocketException, asks the view
 * model to close instead.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketException

import kotlinx.coroutines.CoroutineScope

class SignalingConnector(private val viewModel: OutgoingCallViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.signalingWebSocket.connect()
        } catch (e: WebSocketException) {
            // Exception types other than WebSocketException still reach the caller.
            viewModel._close.emit(true)
        }
    }
}
