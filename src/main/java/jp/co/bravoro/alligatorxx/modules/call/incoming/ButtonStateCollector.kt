/*
 * Turns each combined visibility, call status and lock triple into the incoming-call screen's
 * separate show and enable flags, and emits every flag on each emission.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonStateCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        // These indices follow the order in which ButtonStateCombiner builds the list, so a
        // different order makes these casts throw.
        val isVisible = value[0] as Boolean
        val status = value[1] as CallStatus
        val isLocked = value[2] as Boolean

        viewModel._isShowMicrophoneButton.emit(isVisible && status == CallStatus.TALKING)
        viewModel._isShowVideoButton.emit(isVisible && status == CallStatus.TALKING)
        viewModel._isShowSpeakerButton.emit(isVisible && status == CallStatus.TALKING)
        // callMode is read when this runs rather than combined as an input, so a change of mode
        // alone does not refresh this flag.
        viewModel._isShowToggleCamera.emit(isVisible && viewModel.callMode.value == CallMode.VIDEO)
        viewModel._isShowUserThumbnail.emit(isVisible)
        viewModel._isShowUserName.emit(isVisible)
        viewModel._isShowCallTime.emit(isVisible)

        // For example, visible with CALLING shows the reject and call buttons but hides the end,
        // microphone, video and speaker buttons, and TALKING reverses that.
        viewModel._isShowRejectCallButton.emit(isVisible && status == CallStatus.CALLING)
        viewModel._isShowCallButton.emit(isVisible && status == CallStatus.CALLING)
        viewModel._isShowEndCallButton.emit(isVisible && status == CallStatus.TALKING)

        viewModel._isRejectCallButtonEnabled.emit(!isLocked)
        viewModel._isCallButtonEnabled.emit(!isLocked)
    }
}
