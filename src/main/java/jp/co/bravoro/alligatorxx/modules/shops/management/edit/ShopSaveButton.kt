/*
 * An outlined button that submits the current draft shop data to the view model and then hides the
 * soft keyboard. As an AnimatedVisibilityScope extension, it can only be called inside
 * AnimatedVisibility content.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun AnimatedVisibilityScope.ShopSaveButton(
  uiState: EditManagementShopUiState,
  keyboardController: SoftwareKeyboardController?,
  viewModel: EditManagementShopViewModel
) {
  // A null draft skips the update, but the keyboard is still hidden.
  OutlinedButton(onClick = {
    val shopData = uiState.draftShopData
    if (shopData != null) viewModel.updateShop(shopData)
    keyboardController?.hide()
  }, modifier = Modifier) {
    Text(
      text = stringResource(R.string.shop_setting_save_shop_information)
    )
  }
}
