/*
 * Writes audio recording errors reported by the WebRTC Java audio device module to the Android log
 * as warnings, one entry per callback, each prefixed with a bracketed callback label.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import org.webrtc.audio.JavaAudioDeviceModule

class AudioRecordErrorLogger: JavaAudioDeviceModule.AudioRecordErrorCallback {
    /**
     * The message is nullable, and string interpolation writes a null message as the text null
     * instead of failing.
     */
    override fun onWebRtcAudioRecordInitError(errorMessage: String?) {
        Log.w("AudioDeviceModule","[onWebRtcAudioRecordInitError] $errorMessage")
    }

    override fun onWebRtcAudioRecordStartError(
        errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode?,
        errorMessage: String?
    ) {
        Log.w("AudioDeviceModule","[onWebRtcAudioRecordInitError] $errorMessage")
    }

    override fun onWebRtcAudioRecordError(errorMessage: String?) {
        Log.w("AudioDeviceModule","[onWebRtcAudioRecordError] $errorMessage")
    }
}
