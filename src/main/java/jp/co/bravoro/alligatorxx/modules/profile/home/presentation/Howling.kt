/*
 * Lays out a howling as a vertically centered row: a fixed 48dp icon, an 8dp gap, then the
 * message.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingIcon
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingMessage

/**
 * The user's own howling: its icon and its message, or the type's label when the message is blank.
 */
@Composable
fun Howling(howlingType: HowlingType, howlingMessage: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon keeps a fixed 48dp square for every howling type, and the message is centered
        // against it.
        HowlingIcon(modifier = Modifier.size(48.dp), howlingType = howlingType)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the message only the width left after the icon and spacer, so the icon
        // keeps its 48dp; isBlank also treats whitespace-only text as empty, e.g. "  " shows the
        // type's label.
        HowlingMessage(
            modifier = Modifier.weight(1f),
            howlingType = howlingType,
            howlingMessage = if (howlingMessage.isBlank()) stringResource(howlingType.label) else howlingMessage
        )
    }
}
