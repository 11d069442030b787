/*
 * Attaches the local and remote WebRTC video tracks to the fragment's large and small preview
 * views, and sets their mirroring. The choice depends on the call status, on which preview shows
 * the local track and on the camera mode. Input is a five-element list built by PreviewObserver's
 * combine.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode

import kotlinx.coroutines.flow.FlowCollector

import org.webrtc.VideoTrack

internal class PreviewCollector(private val fragment: IncomingCallFragment) : FlowCollector<List<Any?>> {
  override suspend fun emit(value: List<Any?>) {
    // The order must match the listOf order in PreviewObserver.
    val (local, remote, localIsLarge, cameraMode, status) = value
    val localTrack = local as VideoTrack?
    val remoteTrack = remote as VideoTrack?
    val localIsLargePreview = localIsLarge as Boolean
    val currentCameraMode = cameraMode as CameraMode
    val currentCallStatus = status as CallStatus
    val binding = fragment.binding
    when (currentCallStatus) {
      // Before talking, only the local track is shown, in the large preview, and only in video
      // mode.
      CallStatus.NEUTRAL, CallStatus.CALLING -> {
        if (fragment.incomingCallViewModel.callMode.value == CallMode.VIDEO) {
          localTrack?.addSink(binding.largePreview)
        }
        binding.largePreview.setMirror(currentCameraMode == CameraMode.FRONT)
      }
      CallStatus.TALKING -> {
        if (localIsLargePreview) {
          // Both tracks are detached from the opposite layout and both views cleared before
          // reattaching, so no view keeps an old sink or stale frame.
          remoteTrack?.removeSink(binding.largePreview)
          localTrack?.removeSink(binding.smallPreview)
          binding.smallPreview.clearImage()
          binding.largePreview.clearImage()
          localTrack?.addSink(binding.largePreview)
          remoteTrack?.addSink(binding.smallPreview)
          // Only the local track's view is mirrored, and only for the front camera.
          binding.largePreview.setMirror(currentCameraMode == CameraMode.FRONT)
          binding.smallPreview.setMirror(false)
        } else {
          localTrack?.removeSink(binding.largePreview)
          remoteTrack?.removeSink(binding.smallPreview)
          binding.smallPreview.clearImage()
          binding.largePreview.clearImage()
          remoteTrack?.addSink(binding.largePreview)
          localTrack?.addSink(binding.smallPreview)
          binding.smallPreview.setMirror(currentCameraMode == CameraMode.FRONT)
          binding.largePreview.setMirror(false)
        }
      }
      // These statuses leave the previews unchanged.
      CallStatus.CALL_END -> {}
      CallStatus.Neutral, CallStatus.Outgoing, CallStatus.Incoming, CallStatus.Negotiating, CallStatus.Talking, CallStatus.End -> {}
    }
  }
}
