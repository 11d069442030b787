/*
 * Sensor listener that acquires the shared wake lock while the proximity sensor reports something
 * near and the screen is not paused, and releases it otherwise.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.PowerManager
import androidx.compose.runtime.MutableState

/**
 * 近接センサーの値に応じて WakeLock を取得・解放。
 */
class IncomingCallSensorListener(
    private val proximitySensor: Sensor?,
    private val paused: MutableState<Boolean>,
    private val wakeLock: MutableState<PowerManager.WakeLock?>,
) : SensorEventListener {
    override fun onSensorChanged(
        event: SensorEvent?,
    ) {
        // Events with no event or no sensor are ignored.
        if (event != null && proximitySensor != null) {
            // A reading below the sensor's maximum range counts as near: with a 5.0 range, 0.0
            // acquires while 5.0 falls to the release branch.
            if (event.values[0] < proximitySensor.maximumRange && !paused.value) {
                wakeLock.value?.acquire()
            } else {
                // The isHeld check skips a null or unheld lock, since releasing an unheld lock
                // throws.
                if (wakeLock.value?.isHeld == true) {
                    wakeLock.value?.release()
                }
            }
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) = Unit
}
