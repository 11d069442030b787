/*
 * Supplies the inner content of the registration profile's next button, swapping the label for a
 * small spinner while the UI state reports loading.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

private class RegistrationProfileContentButton(
  private val uiState: ProfileUiState,
) {
  @Composable
  operator fun invoke() {
    // Only one branch is emitted, so the button shows either the spinner or the label, never both.
    if (uiState.isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = MaterialTheme.colorScheme.inversePrimary,
        strokeWidth = 1.dp
      )
    } else {
      Text(stringResource(R.string.next))
    }
  }
}
