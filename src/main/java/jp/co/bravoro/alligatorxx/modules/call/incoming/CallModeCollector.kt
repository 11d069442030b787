package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallMode

import kotlinx.coroutines.flow.FlowCollector

internal class CallModeCollector(private val fragment: IncomingCallFragment) : FlowCollector<CallMode> {
  override suspend fun emit(value: CallMode) {
    // Only video mode starts the camera; voice mode needs no capture and does nothing.
    when (fragment.incomingCallViewModel.callMode.value) {
      CallMode.VIDEO -> fragment.incomingCallViewModel.startCamera()
      CallMode.VOICE -> {}
    }
  }
}
