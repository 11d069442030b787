/*
 * On each emission, tells the previous screen that the shop was deleted and then navigates back to
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopSettingScreenShopDeletedCollector(activity: Activity) :
    FlowCollector<Unit> {
  val activity: Activity
  init {
    this.activity = activity
  }
  override suspend fun emit(value: Unit) {
    // The flag is written before popping so the screen returned to can read "is_shop_deleted".
    // With no previous entry the write is skipped, but the pop still runs.
    activity.findNavController(R.id.nav_host_fragment).previousBackStackEntry?.savedStateHandle?.set("is_shop_deleted",
        true)
    activity.findNavController(R.id.nav_host_fragment).popBackStack()
  }
}
