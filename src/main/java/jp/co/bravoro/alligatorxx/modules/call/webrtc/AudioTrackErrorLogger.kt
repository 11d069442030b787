/*
 * Writes playback errors reported by the WebRTC Java audio device module to the Android log as
 * warnings, each entry prefixed with the callback name.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import org.webrtc.audio.JavaAudioDeviceModule

class AudioTrackErrorLogger: JavaAudioDeviceModule.AudioTrackErrorCallback {
    override fun onWebRtcAudioTrackInitError(errorMessage: String?) {
        Log.w("AudioDeviceModule","[onWebRtcAudioTrackInitError] $errorMessage")
    }

    override fun onWebRtcAudioTrackStartError(
        errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode?,
        errorMessage: String?
    ) {
        // For start failures, this entry records the error code, and the accompanying message is
        // not included.
        Log.w("AudioDeviceModule","[onWebRtcAudioTrackStartError] $errorCode")
    }

    override fun onWebRtcAudioTrackError(errorMessage: String?) {
        Log.w("AudioDeviceModule","[onWebRtcAudioTrackError] $errorMessage")
    }
}
