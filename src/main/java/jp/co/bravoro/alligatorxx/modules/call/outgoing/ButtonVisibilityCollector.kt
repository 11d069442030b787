/*
 * Turns each combined list into updates for the view model's button and caller-info visibility
 * flows, and for whether the end-call button is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus

import kotlinx.coroutines.flow.FlowCollector

class ButtonVisibilityCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // The list must hold a Boolean, a CallStatus and a Boolean in that order, or a cast or
        // index exception is thrown.
        val isCallVisible = value[0] as Boolean
        val status = value[1] as CallStatus
        val isBusy = value[2] as Boolean

        viewModel._isShowMicrophoneButton.emit(isCallVisible && status == CallStatus.TALKING)
        viewModel._isShowVideoButton.emit(isCallVisible && status == CallStatus.TALKING)
        viewModel._isShowSpeakerButton.emit(isCallVisible && status == CallStatus.TALKING)
        // Reads the current call mode directly, so this flag changes only when a new list arrives.
        viewModel._isShowToggleCamera.emit(isCallVisible && viewModel.callMode.value == CallMode.VIDEO)
        viewModel._isShowUserThumbnail.emit(isCallVisible)
        viewModel._isShowUserName.emit(isCallVisible)
        viewModel._isShowCallTime.emit(isCallVisible)
        // Shown in every status except NEUTRAL, for example during CALLING.
        viewModel._isShowEndCallButton.emit(isCallVisible && status != CallStatus.NEUTRAL)
        // Does not depend on visibility or status.
        viewModel._isEndCallButtonEnabled.emit(!isBusy)
    }
}
