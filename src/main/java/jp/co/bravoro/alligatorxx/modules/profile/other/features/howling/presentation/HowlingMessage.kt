/*
 * Renders a profile's howling text in one Compose Text, showing the caller's message or, when that
 * is empty, the localized label of the given HowlingType.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

@Composable
fun HowlingMessage(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    howlingType: HowlingType,
    howlingMessage: String
) {
    // Only an exactly empty string triggers the fallback, so a message of only spaces is shown as
    // given.
    Text(
        // Falls back to the type's label when no custom message is set
        text = howlingMessage.ifEmpty { stringResource(howlingType.label) },
        modifier = modifier,
        style = style
    )
}
