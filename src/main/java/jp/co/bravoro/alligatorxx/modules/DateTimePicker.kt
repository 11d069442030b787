/*
 * Shows a two-step picker: a date dialog, then in its place a time dialog, switched by the
 * remembered isTimeStep flag. The picked day stays as UTC-midnight millis in datePickerState and
 * is joined to the picked hour and minute in the device zone only on the final confirm.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import jp.co.bravoro.alligatorxx.R

/**
 * Picks a date, then a time of day (24-hour), starting at [initialTimestamp] (epoch millis).
 * [onConfirm] gets the chosen moment in epoch millis in the default time zone; [onNeutral] is
 * called when either dialog is dismissed or cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimePicker(
    initialTimestamp: Long,
    onNeutral: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    // The same zone splits the initial timestamp and rebuilds the result, so both conversions
    // agree.
    val zone = ZoneId.systemDefault()
    // For example, initialTimestamp 0 in a UTC+9 zone gives 09:00 on the epoch day, so the time
    // picker starts at 09:00.
    val initial = LocalDateTime.ofInstant(Instant.ofEpochMilli(initialTimestamp), zone)
    // The date picker works in UTC-midnight millis of the chosen day.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initial.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    val timePickerState = rememberTimePickerState(
        initialHour = initial.hour,
        initialMinute = initial.minute,
        is24Hour = true
    )
    // Never set back to false, so dismissing the time dialog calls onNeutral instead of returning
    // to the date step.
    var isTimeStep by remember { mutableStateOf(false) }

    if (!isTimeStep) {
        // Confirm stays disabled while no date is selected, so the time step normally starts with
        // a picked day.
        DatePickerDialog(
            onDismissRequest = onNeutral,
            confirmButton = {
                TextButton(
                    onClick = { isTimeStep = true },
                    enabled = datePickerState.selectedDateMillis != null
                ) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = onNeutral) { Text(stringResource(R.string.cancel)) }
            }
        ) { DatePicker(datePickerState, showModeToggle = false) }
    } else {
        // On confirm the UTC-midnight millis are read back as a UTC date, recovering the picked
        // calendar day; that day at the picked hour and minute is then placed in the device zone,
        // so a day picked as the 5th with 14:30 gives 14:30 local time on the 5th.
        TimePickerDialog(
            onDismissRequest = onNeutral,
            onConfirm = {
                val date = Instant.ofEpochMilli(datePickerState.selectedDateMillis ?: initialTimestamp)
                    .atZone(ZoneOffset.UTC).toLocalDate()
                val timestamp = date.atTime(timePickerState.hour, timePickerState.minute)
                    .atZone(zone).toInstant().toEpochMilli()
                onConfirm(timestamp)
            }
        ) { TimePicker(state = timePickerState) }
    }
}
