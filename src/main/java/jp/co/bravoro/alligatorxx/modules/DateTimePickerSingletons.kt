/*
 * Renders design-time previews of a date picker dialog and a time picker dialog, each wrapped in a
 * Surface and given state built from the current clock. The date preview limits choices through a
 * SelectableDates object passed into the remembered picker state, and the time preview seeds its
 * state from Calendar. Every button and dismiss callback is an empty lambda, so the previews show
 * layout only.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@PreviewModel
@Composable
private fun DatePickerDialogPreview() {
    val selectedDate = Instant.now().toEpochMilli()

    // Dates arrive as UTC-midnight millis, so a cutoff 24 hours before now keeps today but drops
    // yesterday: at 15:00 UTC on day D the bound is 15:00 on D-1, so D's midnight passes and D-1's
    // midnight fails.
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            val now = Instant.now().minus(1, ChronoUnit.DAYS)
            val selectedInstant = Instant.ofEpochMilli(utcTimeMillis)
            return selectedInstant >= now
        }

        override fun isSelectableYear(year: Int): Boolean {
            val currentYear = LocalDate.now().year
            return year >= currentYear  // 今年以降の年は選択可能
        }
    }
    // Both the selected date and the displayed month start at the current instant, so the preview
    // opens on today.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate,
        initialDisplayedMonthMillis = selectedDate,
        selectableDates = selectableDates // 条件を適用
    )

    Surface {
        DatePickerDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {}) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = {}) { Text(stringResource(R.string.cancel)) }
            }) { DatePicker(datePickerState, showModeToggle = false) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@PreviewModel
@Composable
private fun TimePickerDialogPreview() {
    val calendar = Calendar.getInstance()
    val state = rememberTimePickerState(
        initialHour = calendar.get(Calendar.HOUR_OF_DAY),
        initialMinute = calendar.get(Calendar.MINUTE),
        is24Hour = true
    )
    Surface {
        TimePickerDialog({}, {}) {
            TimePicker(
                state = state
            )
        }
    }
}
