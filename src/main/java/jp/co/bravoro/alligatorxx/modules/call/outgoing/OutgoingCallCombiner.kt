/*
 * Packs the local and remote tracks, mute flag, camera mode and call status into a List<Any?> by
 * position: indexes 0–4 follow parameter order, and null tracks stay as entries.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import org.webrtc.VideoTrack

internal class OutgoingCallCombiner {
    fun combine(
        localVideoTrack: VideoTrack?,
        remoteVideoTrack: VideoTrack?,
        isMuted: Boolean,
        cameraMode: CameraMode,
        callStatus: CallStatus,
    ): List<Any?> = listOf(
        localVideoTrack,
        remoteVideoTrack,
        isMuted,
        cameraMode,
        callStatus,
    )
}
