/*
 * Unpacks each combined video-state snapshot and, based on call status, decides which VideoTrack
 * feeds which preview view and whether each view is mirrored.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import kotlinx.coroutines.flow.FlowCollector
import org.webrtc.VideoTrack

// --------------------------------------------------------------------
// collectVideoState 用コレクター
// --------------------------------------------------------------------
class OutgoingCallCombinedCollector(
    private val fragment: OutgoingCallFragment
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // Indices follow the list built in collectVideoState; reordering that list makes these
        // casts throw.
        val local = value[0] as VideoTrack?
        val remote = value[1] as VideoTrack?
        val full = value[2] as Boolean
        val cameraMode = value[3] as CameraMode
        val status = value[4] as CallStatus
        when (status) {
            // Before the call connects only the large preview is used; the local camera is
            // attached only for video calls.
            CallStatus.NEUTRAL, CallStatus.CALLING -> {
                if (fragment.outgoingCallViewModel.callMode.value == CallMode.VIDEO) {
                    local?.addSink(fragment.binding.largePreview)
                }
                fragment.binding.largePreview.setMirror(cameraMode == CameraMode.FRONT)
            }

            CallStatus.TALKING -> {
                // When full is true the local track takes the large view and the remote the small
                // one; otherwise the roles swap.
                if (full) {
                    // Sinks from the opposite layout are removed and frames cleared first, so
                    // neither view keeps both tracks or shows a stale image.
                    remote?.removeSink(fragment.binding.largePreview)
                    local?.removeSink(fragment.binding.smallPreview)
                    fragment.binding.smallPreview.clearImage()
                    fragment.binding.largePreview.clearImage()
                    local?.addSink(fragment.binding.largePreview)
                    remote?.addSink(fragment.binding.smallPreview)
                    fragment.binding.largePreview.setMirror(cameraMode == CameraMode.FRONT)
                    // Only the view showing the local front camera is mirrored; the remote view
                    // never is.
                    fragment.binding.smallPreview.setMirror(false)
                } else {
                    local?.removeSink(fragment.binding.largePreview)
                    remote?.removeSink(fragment.binding.smallPreview)
                    fragment.binding.smallPreview.clearImage()
                    fragment.binding.largePreview.clearImage()
                    remote?.addSink(fragment.binding.largePreview)
                    local?.addSink(fragment.binding.smallPreview)
                    fragment.binding.smallPreview.setMirror(cameraMode == CameraMode.FRONT)
                    fragment.binding.largePreview.setMirror(false)
                }
            }

            // Remaining statuses leave the previews untouched; listing them all keeps the when
            // exhaustive over CallStatus.
            CallStatus.CALL_END -> Unit
            CallStatus.Neutral, CallStatus.Outgoing, CallStatus.Incoming, CallStatus.Negotiating, CallStatus.Talking, CallStatus.End -> Unit

        }
    }
}
