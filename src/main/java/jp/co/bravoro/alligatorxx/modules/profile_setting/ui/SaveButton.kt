/*
 * Draws a full-width padded save button that calls the save action on click and, while the given
 * state is loading, shows a small spinner instead of its label.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * The state is fixed at construction, so a new instance is needed for the button to reflect a
 * changed loading flag.
 */
internal class SaveButton(
    private val attemptSave: () -> Unit,
    private val uiState: ProfileSettingUiState,
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = attemptSave,
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
        ) {
            // Label and spinner never appear together: the flag picks exactly one.
            if (uiState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.inversePrimary,
                    strokeWidth = 1.dp,
                )
            } else {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}
