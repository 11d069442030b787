/*
 * Renders the save button that writes the current draft through the view model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an AnimatedVisibility
 * content block.
 */
@Composable
fun AnimatedVisibilityScope.ShopSaveButton(
    uiState: CreateManagementShopUiState,
    keyboardController: SoftwareKeyboardController?,
    viewModel: CreateManagementShopViewModel,
) {
    OutlinedButton(
        onClick = {
            uiState.draftShopData?.let { viewModel.updateShop(it) }
            keyboardController?.hide()
        },
        modifier = Modifier,
        content = { Text("保存") }
    )
}
