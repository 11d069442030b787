/*
 * Shows elapsed call time as an HH:mm:ss label, in white text with a black drop shadow.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun TalkingTime(seconds: Int) {
    val format = remember {
        SimpleDateFormat("HH:mm:ss", Locale.US).apply {
            // UTC keeps the local zone offset from being added to what is really a duration.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
    // The Long multiply avoids Int overflow: 3725 s becomes 3725000 ms and shows as 01:02:05. HH
    // wraps at 24 hours, so 90000 s shows 01:00:00.
    val durationText = format.format(seconds * 1000L)

    Text(
        text = durationText,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.White,
            shadow = Shadow(
                color = Color.Black,
                offset = Offset(0f, 2f),
                blurRadius = 4f
            )
        )
    )
}
