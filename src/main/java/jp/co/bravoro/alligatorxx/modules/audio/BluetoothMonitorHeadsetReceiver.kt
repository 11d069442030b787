/*
 * Turns two system broadcasts into one flag held in a flow that the caller passes in. A headset
 * connection change sets the flag either way, but an SCO update can only set it true, so a dropped
 * SCO link leaves it unchanged until the next connection change.
 */
package jp.co.bravoro.alligatorxx.modules.audio

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes whether a Bluetooth headset is connected, from the headset connection state and the
 * SCO audio state.
 */
class BluetoothMonitorHeadsetReceiver(
    private val isConnected: MutableStateFlow<Boolean>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                isConnected.value = intent.getIntExtra(
                    BluetoothProfile.EXTRA_STATE,
                    BluetoothProfile.STATE_DISCONNECTED
                ) == BluetoothProfile.STATE_CONNECTED
            }

            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                // A missing extra defaults to the error state, which counts as not connected, so
                // the flag stays as it was.
                if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
                    == AudioManager.SCO_AUDIO_STATE_CONNECTED
                ) {
                    isConnected.value = true
                }
            }
        }
    }
}
