/*
 * Shows the howling_no_message string as a full-width line under the message field, but only while
 * the state marks the error as visible.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

class HowlingNoMessageText(
    private val uiState: HowlingSettingUiState,
) {
    @Composable
    operator fun invoke() {
        // With the flag false nothing is drawn, leaving the supporting slot empty.
        if (uiState.isErrorMessageVisible) {
            Text(
                text = stringResource(R.string.howling_no_message),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
