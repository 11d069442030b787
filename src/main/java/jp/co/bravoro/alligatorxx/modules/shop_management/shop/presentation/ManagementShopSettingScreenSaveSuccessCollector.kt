/*
 * Shows a short success snackbar each time a save-success event is emitted. The message comes from
 * a string resource, and the user can close it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopSettingScreenSaveSuccessCollector(
    snackbarHostState: SnackbarHostState,
    context: Context) :
    FlowCollector<Unit> {
  val snackbarHostState: SnackbarHostState
  val context: Context
  init {
    this.snackbarHostState = snackbarHostState
    this.context = context
  }
  override suspend fun emit(value: Unit) {
    // The visible snackbar is dismissed first so the new message is not queued behind it.
    // showSnackbar suspends until dismissed or timed out, which holds emit until then.
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(context.getString(R.string.shop_setting_update_shop_data_success_message),
        withDismissAction = true, duration = SnackbarDuration.Short)
  }
}
