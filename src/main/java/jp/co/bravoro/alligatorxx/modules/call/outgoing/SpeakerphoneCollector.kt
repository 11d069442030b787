/*
 * Sets the speakerphone to the opposite of each emitted flag: true turns it off and false turns it
 * on.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import kotlinx.coroutines.flow.FlowCollector

class SpeakerphoneCollector(private val viewModel: OutgoingCallViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.audioManagerWrapper.setSpeakerphone(!value)
    }
}
