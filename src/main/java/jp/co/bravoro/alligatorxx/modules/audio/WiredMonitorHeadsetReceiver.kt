/*
 * Keeps a flow passed in by the caller in step with wired headset plug broadcasts and ignores
 * every other action.
 */
package jp.co.bravoro.alligatorxx.modules.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes whether a wired headset is plugged in (ACTION_HEADSET_PLUG, extra "state" 1 = plugged).
 */
class WiredMonitorHeadsetReceiver(
    private val isConnected: MutableStateFlow<Boolean>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_HEADSET_PLUG) {
            // A missing extra reads as 0, so such an intent marks the headset unplugged.
            isConnected.value = intent.getIntExtra("state", 0) == 1
        }
    }
}
