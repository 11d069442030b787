/*
 * Pops the activity's navigation back stack each time a Unit is emitted, so it can collect a flow
 * of back requests.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopSettingScreenBackCollector(activity: Activity) :
    FlowCollector<Unit> {
  val activity: Activity
  init {
    this.activity = activity
  }
  override suspend fun emit(value: Unit) {
    // This throws if nav_host_fragment has no NavController. When there is nothing to pop, the
    // result is ignored.
    activity.findNavController(R.id.nav_host_fragment).popBackStack()
  }
}
