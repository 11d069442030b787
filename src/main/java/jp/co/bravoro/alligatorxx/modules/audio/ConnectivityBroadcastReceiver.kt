package jp.co.bravoro.alligatorxx.modules.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Follows headset plugs and Bluetooth SCO changes and routes the call audio to match: a plugged
 * headset takes the audio from the speaker, a connected SCO link carries it over Bluetooth.
 */
class ConnectivityBroadcastReceiver(
    private val audioManager: AudioManager,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            AudioManager.ACTION_HEADSET_PLUG -> {
                if (intent.getIntExtra("state", 0) == 1) {
                    audioManager.isSpeakerphoneOn = false
                }
            }

            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)) {
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> audioManager.isBluetoothScoOn = true
                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> audioManager.isBluetoothScoOn = false
                }
            }
        }
    }
}
