/*
 * Sets the speakerphone from a Boolean flow by passing the negated value, so true turns the
 * speakerphone off.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import kotlinx.coroutines.flow.FlowCollector

internal class SpeakerphoneCollector(private val viewModel: IncomingCallViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.audioManagerWrapper.setSpeakerphone(!value)
    }
}
