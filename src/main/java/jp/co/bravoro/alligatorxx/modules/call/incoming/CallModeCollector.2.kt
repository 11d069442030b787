package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import kotlinx.coroutines.flow.FlowCollector

internal class CallModeCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<CallMode> {

    /**
     * Shows the camera toggle only in video mode. ButtonStateCollector also sets this flag and may
     * overwrite it.
     */
    override suspend fun emit(value: CallMode) {
        viewModel._isShowToggleCamera.emit(value == CallMode.VIDEO)
    }
}
