/*
 * Closes the outgoing call screen when the collected call status equals CALL_END.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import kotlinx.coroutines.flow.FlowCollector

// --------------------------------------------------------------------
// observeCallEnd 用コレクター
// --------------------------------------------------------------------
class CallEndCollector(
    private val fragment: OutgoingCallFragment
) : FlowCollector<CallStatus> {
    override suspend fun emit(value: CallStatus) {
        // Only the upper-case CALL_END entry matches here; End and every other status leave the
        // screen open.
        if (value == CallStatus.CALL_END) fragment.close()
    }
}
