/*
 * Lays out the stop and start buttons side by side in a padded row inside a lazy grid item. Each
 * click first clears focus and hides the keyboard, then runs the matching callback. The stop
 * button depends on the state's isEnabled flag, and the start button is always clickable.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

/**
 * The focus manager and the keyboard controller come from the caller. The controller may be null,
 * in which case hiding the keyboard is skipped.
 */
class HowlingSettingButtons(
    private val uiState: HowlingSettingUiState,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val stop: () -> Unit,
    private val start: () -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Both buttons get weight 1f, so they split the width left after the 8dp gap equally.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Disabled while uiState.isEnabled is false. Focus is cleared before stop runs, so the
            // text field stops editing first.
            OutlinedButton(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()

                    stop()
                },
                modifier = Modifier.weight(1f),
                enabled = uiState.isEnabled
            ) {
                Text("停止")
            }

            // Has no enabled argument, so start can always be pressed, again after focus is
            // cleared and the keyboard is hidden.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()

                    start()
                },
                modifier = Modifier.weight(1f),
            ) {
                Text("開始")
            }
        }
    }
}
