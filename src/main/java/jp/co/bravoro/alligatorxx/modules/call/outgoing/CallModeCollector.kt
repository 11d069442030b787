package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Built from the fragment, it starts the camera when the call mode is VIDEO (VOICE needs no
 * action); built from the view model, it sets the camera toggle's visibility.
 */
internal class CallModeCollector private constructor(
    private val fragment: OutgoingCallFragment?,
    private val viewModel: OutgoingCallViewModel?,
) : FlowCollector<CallMode> {
    constructor(fragment: OutgoingCallFragment) : this(fragment, null)
    constructor(viewModel: OutgoingCallViewModel) : this(null, viewModel)

    override suspend fun emit(value: CallMode) {
        fragment?.let {
            // Branches on the view model's current callMode rather than the emitted value.
            when (it.outgoingCallViewModel.callMode.value) {
                CallMode.VIDEO -> it.outgoingCallViewModel.startCamera()
                CallMode.VOICE -> Unit
            }
        }
        // Ignores call visibility; ButtonVisibilityCollector writes the same flag with visibility
        // applied.
        viewModel?._isShowToggleCamera?.emit(value == CallMode.VIDEO)
    }
}
