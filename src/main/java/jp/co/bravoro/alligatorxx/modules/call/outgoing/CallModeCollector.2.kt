package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallMode

import kotlinx.coroutines.flow.FlowCollector

class CallModeCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<CallMode> {
    override suspend fun emit(value: CallMode) {
        // Ignores call visibility; ButtonVisibilityCollector writes the same flag with visibility
        // applied.
        viewModel._isShowToggleCamera.emit(value == CallMode.VIDEO)
    }
}
