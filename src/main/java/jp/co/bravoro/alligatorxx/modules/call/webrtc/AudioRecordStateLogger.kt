/*
 * Logs recording start and stop notifications from the WebRTC audio device module at debug level,
 * using the same tag as the error loggers.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import org.webrtc.audio.JavaAudioDeviceModule

class AudioRecordStateLogger: JavaAudioDeviceModule.AudioRecordStateCallback {
    override fun onWebRtcAudioRecordStart() {
        Log.d("AudioDeviceModule","[onWebRtcAudioRecordStart] no args")
    }

    override fun onWebRtcAudioRecordStop() {
        Log.d("AudioDeviceModule","[onWebRtcAudioRecordStop] no args")
    }
}
