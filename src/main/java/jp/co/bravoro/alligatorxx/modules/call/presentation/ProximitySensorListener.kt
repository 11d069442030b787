/*
 * Turns proximity readings into wake lock changes: a reading below the sensor's maximum range
 * while not paused acquires the shared lock, and any other reading releases it if held. The pause
 * flag and lock are Compose state, so each event reads their latest values.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.PowerManager

import androidx.compose.runtime.MutableState

class ProximitySensorListener(
    private val proximitySensor: Sensor?,
    private val paused: MutableState<Boolean>,
    private val wakeLock: MutableState<PowerManager.WakeLock?>
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // With no sensor, every event is ignored.
        if (event == null || proximitySensor == null) {
            return
        }
        // With maximumRange 5.0, a reading of 0.0 acquires the lock, while 5.0 is not below the
        // range and releases it.
        if (event.values[0] < proximitySensor.maximumRange && !paused.value) {
            wakeLock.value?.acquire()
        } else {
            if (wakeLock.value?.isHeld == true) {
                wakeLock.value?.release()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
