/*
 * Fills a save button's row with a small progress spinner while the state passed at construction
 * reports loading, and with the save text otherwise. The label follows only the state object
 * captured here.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R

private class ButtonLabelContent(private val uiState: NotificationSettingUiState) {
    @Composable
    operator fun RowScope.invoke() {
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
