package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallMode

import kotlinx.coroutines.flow.FlowCollector

/**
 * Built from the fragment, it starts the camera; built from the view model, it sets the camera
 * toggle's visibility.
 */
internal class CallModeCollector private constructor(
  private val fragment: IncomingCallFragment?,
  private val viewModel: IncomingCallViewModel?,
) : FlowCollector<CallMode> {
  constructor(fragment: IncomingCallFragment) : this(fragment, null)
  constructor(viewModel: IncomingCallViewModel) : this(null, viewModel)

  override suspend fun emit(value: CallMode) {
    fragment?.let {
      // Only video mode starts the camera; voice mode needs no capture and does nothing.
      when (it.incomingCallViewModel.callMode.value) {
        CallMode.VIDEO -> it.incomingCallViewModel.startCamera()
        CallMode.VOICE -> {}
      }
    }
    // Shows the camera toggle only in video mode. ButtonStateCollector also sets this flag and may
    // overwrite it.
    viewModel?._isShowToggleCamera?.emit(value == CallMode.VIDEO)
  }
}
