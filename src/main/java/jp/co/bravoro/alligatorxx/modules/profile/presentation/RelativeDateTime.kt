/*
 * Turns an epoch-millisecond timestamp into a localized "time ago" string and shows it as Compose
 * text. The composable takes the Context from composition and passes it with the timestamp to
 * convertRelativeDateTime. That function picks a string resource by checking elapsed time against
 * rising thresholds.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import android.content.Context
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import jp.co.bravoro.alligatorxx.R

@Composable
fun RelativeDateTime(
    modifier: Modifier = Modifier,
    timestamp: Long,
    style: TextStyle = LocalTextStyle.current
) {
    val context = LocalContext.current
    // Cached per timestamp: the text is computed again only when timestamp changes, not as the
    // clock advances while it stays on screen.
    val relativeDateTime = remember(timestamp) {
        convertRelativeDateTime(context, timestamp)
    }

    Text(
        text = relativeDateTime,
        modifier = modifier,
        style = style
    )
}

fun convertRelativeDateTime(context: Context, timestamp: Long): String {
    // Despite its name this holds elapsed milliseconds; a timestamp in the future gives a negative
    // value, which lands in the first branch.
    val seconds = System.currentTimeMillis() - timestamp

    return when {
        seconds < MINUTES.toMillis(1) -> context.getString(R.string.about_in_minute)
        seconds < HOURS.toMillis(1) -> context.getString(
            R.string.about_minutes,
            MILLISECONDS.toMinutes(seconds)
        )
        seconds < DAYS.toMillis(1) -> context.getString(
            R.string.about_hours,
            MILLISECONDS.toHours(seconds)
        )
        seconds < DAYS.toMillis(7) -> context.getString(
            R.string.about_days,
            MILLISECONDS.toDays(seconds)
        )
        // Weeks are whole days divided by 7 and truncated, so 20 days gives 2. From 31 days on,
        // months count 30-day blocks, so 45 days gives 1.
        seconds < DAYS.toMillis(31) -> context.getString(
            R.string.about_weeks,
            MILLISECONDS.toDays(seconds) / 7
        )
        else -> context.getString(R.string.about_months, MILLISECONDS.toDays(seconds) / 30)
    }
}
