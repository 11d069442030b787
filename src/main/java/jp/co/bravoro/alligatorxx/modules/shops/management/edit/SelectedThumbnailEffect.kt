/*
 * Shows a short snackbar each time the view model reports that a thumbnail was selected
 * successfully.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun SelectedThumbnailEffect(
  viewModel: EditManagementShopViewModel,
  snackbarHostState: SnackbarHostState
) {

  // サムネイル選択成功時Effect
  val context = LocalContext.current
  // Keyed on viewModel, so the flow is collected once per view model instance for as long as this
  // composable stays composed.
  LaunchedEffect(viewModel) {
    viewModel.successfulSelectedThumbnail.collect { success ->
      if (success) {
        // Only true values reach this point. The suspending call holds further values until the
        // snackbar is dismissed.
        snackbarHostState.showSnackbar(
          message = context.resources.getString(R.string.shop_setting_selected_thumbnail_success_message),
          duration = SnackbarDuration.Short,
        )
      }
    }
  }
}
