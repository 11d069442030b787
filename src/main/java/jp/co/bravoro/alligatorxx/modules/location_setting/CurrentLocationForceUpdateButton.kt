/*
 * Chooses what the current-location force-update button shows, based on its captured state. During
 * a force update it shows a thin 16dp progress spinner, and otherwise the localized force-update
 * label.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

class CurrentLocationForceUpdateButton(
    private val uiState: LocationSettingUiState
) {

    @Composable
    operator fun invoke(textButton: RowScope) {
        // The state is fixed for each instance, so the label returns only when a button is built
        // from a state with the flag cleared.
        if (uiState.forceUpdating) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 1.dp)
        } else {
            Text(
                text = stringResource(R.string.setting_location_force_update)
            )
        }
    }
}
