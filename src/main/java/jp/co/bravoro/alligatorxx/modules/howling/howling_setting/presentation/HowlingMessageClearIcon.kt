/*
 * Shows a circular clear icon in the message field only while the state's message has text, and
 * tapping it passes an empty string to setMessage.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

class HowlingMessageClearIcon(
    private val uiState: HowlingSettingUiState,
    private val setMessage: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // When the message is empty no icon is drawn, so there is neither a visual nor a tap
        // target.
        if (uiState.message.isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "Clear text icon",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        setMessage("")
                    }
            )
        }
    }
}
