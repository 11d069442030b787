/*
 * Stops proximity handling when the Compose effect ends by releasing a held wake lock and then
 * unregistering the listener.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.hardware.SensorManager
import android.os.PowerManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class SensorListenerDisposable(
    private val sensorManager: SensorManager,
    private val sensorEventListener: ProximitySensorListener,
    private val wakeLock: MutableState<PowerManager.WakeLock?>
) : DisposableEffectResult {
    override fun dispose() {
        // The lock is checked first because calling release on a lock that is not held can throw.
        if(wakeLock.value?.isHeld == true) {
            wakeLock.value?.release()
        }
        sensorManager.unregisterListener(sensorEventListener)
    }
}
