/*
 * Maps each call status to starting or stopping the view model's calling timer and call time
 * record.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallStatus

import kotlinx.coroutines.flow.FlowCollector

class CallStatusCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<CallStatus> {
    override suspend fun emit(value: CallStatus) {
        when (value) {
            CallStatus.NEUTRAL -> {
            }

            CallStatus.CALLING -> {
                viewModel.startCallingTimer()
            }

            // Stops the calling timer first, then starts recording talk time.
            CallStatus.TALKING -> {
                viewModel.stopCallingTimer()
                viewModel.startCallTimeRecord()
            }

            CallStatus.CALL_END -> {
                viewModel.stopCallTimeRecord()
            }
            // These statuses, like NEUTRAL, trigger no action, so the when covers every status.
            CallStatus.Neutral, CallStatus.Outgoing, CallStatus.Incoming, CallStatus.Negotiating, CallStatus.Talking, CallStatus.End -> {
            }
        }
    }
}
