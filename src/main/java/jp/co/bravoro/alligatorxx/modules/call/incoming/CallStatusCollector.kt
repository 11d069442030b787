/*
 * Reacts to call status changes by driving the view model's ringtone and timers: CALLING starts
 * ringing and the calling timer, TALKING stops both and starts call-time recording, and CALL_END
 * stops all of them.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CallStatusCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<CallStatus> {

    override suspend fun emit(value: CallStatus) {
        when(value) {
            CallStatus.NEUTRAL -> {}
            // These statuses, like NEUTRAL, cause no side effect here.
            CallStatus.Neutral, CallStatus.Outgoing, CallStatus.Incoming, CallStatus.Negotiating, CallStatus.Talking, CallStatus.End -> {}
            CallStatus.CALLING -> {
                viewModel.playRingtone()
                viewModel.startCallingTimer()
            }
            CallStatus.TALKING -> {
                viewModel.stopRingtone()
                viewModel.stopCallingTimer()

                viewModel.startCallTimeRecord()
            }
            CallStatus.CALL_END -> {
                // The ringtone and calling timer are stopped here as well, so they also stop when
                // a call ends while still ringing.
                viewModel.stopRingtone()
                viewModel.stopCallingTimer()

                viewModel.stopCallTimeRecord()
            }
        }
    }
}
