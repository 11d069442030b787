/*
 * Turns each camera-enabled value into a camera start or stop on the fragment's view model.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import kotlinx.coroutines.flow.FlowCollector

// --------------------------------------------------------------------
// observeCameraEnabled 用コレクター
// --------------------------------------------------------------------
class CameraEnabledCollector(
    private val fragment: OutgoingCallFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Every emitted value triggers a call, and nothing here skips repeats of the same value.
        if (value) fragment.outgoingCallViewModel.startCamera()
        else fragment.outgoingCallViewModel.stopCamera()
    }
}
