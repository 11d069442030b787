/*
 * Watches MQTT messages and makes the incoming-call screen close when a call message of type
 * HANGUP arrives, ignoring every other message.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.mqtt.data.CallType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import kotlinx.coroutines.flow.FlowCollector

internal class HangupCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<Mqtt> {
    override suspend fun emit(value: Mqtt) {
        if (value is Mqtt.Call && value.data.callType == CallType.HANGUP) viewModel._close.emit(true)
    }
}
