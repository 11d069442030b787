/*
 * Reacts to any emission of a Boolean flow and ignores its value. It sets up WebRTC as the
 * non-master side, then launches the connect in the view model's scope.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Sets up WebRTC with the current call and camera modes, then connects; a failed connect closes the call
internal class RtcSetupCollector(
    private val viewModel: IncomingCallViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Both casts throw if the mode value is null or of another type.
        viewModel.webRTC.setup(
            isMaster = false,
            callMode = viewModel._callMode.value as CallMode,
            cameraMode = viewModel._cameraMode.value as CameraMode
        )

        // The connect is launched so emit returns without waiting for it; only WebRTCException is
        // caught here.
        viewModel.viewModelScope.launch {
            try {
                viewModel.webRTC.connect()
            } catch (e: WebRTCException) {
                viewModel._close.emit(true)
            }
        }
    }
}
