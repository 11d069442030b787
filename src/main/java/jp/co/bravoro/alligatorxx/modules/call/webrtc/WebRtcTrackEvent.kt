/*
 * Publishes an incoming transceiver as a Track event, stores its receiver in rtpReceiver, then
 * pushes the receiver's track to the remote video or audio flow that matches its kind.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import org.webrtc.AudioTrack
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack

/**
 * 受信メディアトラック
 */
internal suspend fun WebRTC.emitTrack(transceiver: RtpTransceiver?) {
    if (null == transceiver) return

    _webRTCEvent.emit(WebRTCEvent.Track(transceiver))
    // A null receiver returns after the event is emitted and leaves rtpReceiver unchanged; a track
    // of any kind other than video or audio is ignored.
    rtpReceiver = transceiver.receiver ?: return
    rtpReceiver?.track()?.let { mediaStreamTrack ->
        when (mediaStreamTrack.kind()) {
            "video" -> _remoteVideoTrackFlow.emit(mediaStreamTrack as VideoTrack)
            "audio" -> _remoteAudioTrackFlow.emit(mediaStreamTrack as AudioTrack)
        }
    }
}
