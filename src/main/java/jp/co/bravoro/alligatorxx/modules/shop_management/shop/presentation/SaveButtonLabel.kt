/*
 * Picks the save button text from uiState.id: an id of -1 shows the create_new string and any
 * other id shows update; the RowScope receiver matches Button's content slot.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun RowScope.SaveButtonLabel(uiState: ManagementShopSettingUiState) {
    if (uiState.id != -1) {
        Text(stringResource(R.string.update))
    } else {
        Text(stringResource(R.string.create_new))
    }
}
