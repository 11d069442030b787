/*
 * Merges five view model flows into one list and hands every combined emission to a
 * PreviewCollector, suspending while collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import kotlinx.coroutines.flow.combine

internal class PreviewObserver(private val fragment: IncomingCallFragment) {
  suspend fun collect() {
    val viewModel = fragment.incomingCallViewModel
    // Emits again whenever any of the five flows changes, once each has produced a value.
    combine(
      viewModel.localVideoTrack,
      viewModel.remoteVideoTrack,
      viewModel.isLocalPreviewFullScreen,
      viewModel.cameraMode,
      viewModel.callStatus,
    ) { localTrack, remoteTrack, isLocalPreviewFullScreen, cameraMode, callStatus ->
      listOf(localTrack, remoteTrack, isLocalPreviewFullScreen, cameraMode, callStatus)
    }.collect(PreviewCollector(fragment))
  }
}
