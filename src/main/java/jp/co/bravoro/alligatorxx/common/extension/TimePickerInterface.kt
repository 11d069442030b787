/*
 * Wraps TimePicker's hour and minute properties as get and set extension functions, each marked as
 * needing API 23, where those properties exist; the hour is in 24-hour form.
 */
package jp.co.bravoro.alligatorxx.common.extension

import android.os.Build
import android.widget.TimePicker
import androidx.annotation.RequiresApi

interface TimePickerInterface {
    @RequiresApi(Build.VERSION_CODES.M)
    fun TimePicker.getSelectedHour() = hour

    @RequiresApi(Build.VERSION_CODES.M)
    fun TimePicker.getSelectedMinute() = minute

    @RequiresApi(Build.VERSION_CODES.M)
    fun TimePicker.setSelectedHour(hour: Int) {
        this.hour = hour
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun TimePicker.setSelectedMinute(minute: Int) {
        this.minute = minute
    }
}
