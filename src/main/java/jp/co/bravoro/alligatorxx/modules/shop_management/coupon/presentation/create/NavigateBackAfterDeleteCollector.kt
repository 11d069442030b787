/*
 * On each deleted event, leaves the coupon screen and tells the previous back stack entry that the
 * coupon was deleted.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackAfterDeleteCollector(private val activity: Activity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // The flag is written before popping, while the previous entry is still reachable; with no
        // previous entry, the write is skipped.
        navController.previousBackStackEntry?.savedStateHandle?.set("is_shop_coupon_deleted", true)
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
