package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the camera when the call mode is VIDEO; VOICE needs no action.
 */
internal class CallModeCollector(
    private val fragment: OutgoingCallFragment,
) : FlowCollector<CallMode> {
    override suspend fun emit(value: CallMode) {
        // Branches on the view model's current callMode rather than the emitted value.
        when (fragment.outgoingCallViewModel.callMode.value) {
            CallMode.VIDEO -> fragment.outgoingCallViewModel.startCamera()
            CallMode.VOICE -> Unit
        }
    }
}
