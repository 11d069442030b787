/*
 * Shows a clock icon followed by a relative time for a last-access timestamp in milliseconds, in
 * one vertically centred row. The caller's text style drives both the icon and the text, so
 * changing it resizes and recolours them together.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Calendar
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LastAccess(
    modifier: Modifier = Modifier,
    time: Long, //milliseconds
    style: TextStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.onSurface
    )
) {
    // 水平に並べる
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's side in dp takes the font size's raw number, so a 14.sp style gives a 14.dp
        // icon tinted in the style's colour.
        Icon(
            imageVector = Icons.Default.AccessTime,
            contentDescription = "Last access",
            modifier = Modifier.size(style.fontSize.value.dp),
            tint = style.color
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Gets the same style as the icon so both match; the text relative to now comes from
        // RelativeDateTime.
        RelativeDateTime(
            timestamp = time,
            style = style
        )
    }
}


@Preview(locale = "ja-rJP", showBackground = true)
@Composable
private fun LastAccess_Preview() {
    AppTheme {
        // Calendar months are zero-based, so month argument 2 is the third month; milliseconds are
        // not reset and keep the current clock's value.
        val calendar = Calendar.getInstance().apply {
            set(2024, 2, 24, 9, 16, 34)
        }

        LastAccess(
            time = calendar.timeInMillis
        )
    }
}
