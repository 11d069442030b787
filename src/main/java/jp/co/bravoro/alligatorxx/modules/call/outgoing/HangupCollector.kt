/*
 * Watches incoming Mqtt messages and tells the view model to close when a call hangup arrives.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.mqtt.data.CallType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt

import kotlinx.coroutines.flow.FlowCollector

class HangupCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<Mqtt> {
    override suspend fun emit(value: Mqtt) {
        // Other message kinds and other call types are ignored.
        if (value is Mqtt.Call && value.data.callType == CallType.HANGUP) {
            viewModel._close.emit(true)
        }
    }
}
