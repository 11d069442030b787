/*
 * Logs playback start and stop notifications from the WebRTC audio device module at debug level;
 * these callbacks carry no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import org.webrtc.audio.JavaAudioDeviceModule

class AudioTrackStateLogger: JavaAudioDeviceModule.AudioTrackStateCallback {
    override fun onWebRtcAudioTrackStart() {
        Log.d("AudioDeviceModule","[onWebRtcAudioTrackStart] no args")
    }

    override fun onWebRtcAudioTrackStop() {
        Log.d("AudioDeviceModule","[onWebRtcAudioTrackStop] no args")
    }
}
