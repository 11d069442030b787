/*
 * Builds a single-line outlined text field for the message inside a lazy grid item; the text and
 * error flag come from the state and every edit goes to setMessage. The same state and callback
 * feed the clear icon as the trailing slot and the no-message text as the supporting slot.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class HowlingMessageField(
    private val uiState: HowlingSettingUiState,
    private val setMessage: (String) -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // isError and the supporting text both read isErrorMessageVisible, so the error outline
        // and its message appear and vanish together.
        OutlinedTextField(
            value = uiState.message,
            onValueChange = setMessage,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            label = { Text("叫ぶメッセージ") },
            trailingIcon = { HowlingMessageClearIcon(uiState, setMessage)() },
            supportingText = { HowlingNoMessageText(uiState)() },
            isError = uiState.isErrorMessageVisible,
            singleLine = true
        )
    }
}
