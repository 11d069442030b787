/*
 * Draws a date separator row for the message list. The date is formatted with a pattern read from
 * string resources and placed between two dividers.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MessageDateHeader(
    modifier: Modifier = Modifier,
    date: DateObject
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers have weight 1f, so they split the width left after the text equally. For
        // example, with 300dp free and 60dp of text, each divider gets 120dp, which keeps the text
        // centred.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp)
        )

        Text(
            text = date.format(LocalContext.current.getString(R.string.datetime_week_string)),
            style = MaterialTheme.typography.bodySmall,
        )

        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp)
        )
    }
}

@Preview
@Composable
private fun DateHeader_Preview() {
    AppTheme {
        // A fixed ISO-8601 UTC timestamp gives the preview stable input.
        MessageDateHeader(date = DateObject("2024-01-18T15:15:32Z"))
    }
}
