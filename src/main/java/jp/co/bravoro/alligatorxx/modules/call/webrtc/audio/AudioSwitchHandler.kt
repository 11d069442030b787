package jp.co.bravoro.alligatorxx.modules.call.webrtc.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

/**
 * Routes the call audio through Twilio's AudioSwitch. start() activates it and reports every change
 * of the available devices and the selected one to the listener; selectDevice() switches the
 * route. AudioSwitch is driven from the main thread only, so every call is posted there.
 */
class AudioSwitchHandler(
    private val context: Context,
    private val audioDeviceChangeListener: (audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?) -> Unit,
) : AudioHandler {
    private var audioSwitch: AudioSwitch? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun start() {
        handler.post {
            if (audioSwitch == null) {
                audioSwitch = AudioSwitch(context).also {
                    it.start(audioDeviceChangeListener)
                    it.activate()
                }
            }
        }
    }

    override fun stop() {
        handler.post {
            audioSwitch?.stop()
            audioSwitch = null
        }
    }

    fun selectDevice(audioDevice: AudioDevice?) {
        handler.post {
            audioSwitch?.selectDevice(audioDevice)
        }
    }
}
