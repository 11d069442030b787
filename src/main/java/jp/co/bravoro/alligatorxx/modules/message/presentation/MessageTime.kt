/*
 * Shows a message's time as small body text by formatting message.data.date with the pattern held
 * in the datetime_time_string resource, which can differ per locale.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.message.data.Message

@Composable
fun MessageTime(
    modifier: Modifier = Modifier,
    message: Message,
) {
    Text(
        message.data.date.format(stringResource(R.string.datetime_time_string)),
        style = MaterialTheme.typography.bodySmall,
        modifier = modifier
    )
}
