/*
 * Compose disposal handle for the proximity effect that releases the shared wake lock if it is
 * held, then unregisters the sensor listener.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.hardware.SensorManager
import android.os.PowerManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 保持中の WakeLock を解放し、近接センサーのリスナーを解除。
 */
class ProximitySensorDisposable(
    private val sensorManager: SensorManager,
    private val sensorEventListener: IncomingCallSensorListener,
    private val wakeLock: MutableState<PowerManager.WakeLock?>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null lock or one not currently held is skipped.
        if (wakeLock.value?.isHeld == true) {
            wakeLock.value?.release()
        }
        // After this call, onSensorChanged is no longer invoked, so nothing can acquire the lock
        // again.
        sensorManager.unregisterListener(sensorEventListener)
    }
}
