/*
 * Composable label for the shop form's submit button, whose text depends on whether the form is
 * updating an existing shop.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun RowScope.ManagementShopCreateButtonLabel(uiState: ManagementShopCreateUiState) {
    // When isUpdatable is true the text is R.string.update; when false it is R.string.create_new.
    Text(
        if (uiState.isUpdatable)
            stringResource(R.string.update)
        else
            stringResource(R.string.create_new)
        ,
    )
}
