/*
 * On each deletion signal, marks the previous screen's saved state as deleted and then navigates
 * back to it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import android.app.Activity
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class ShopCouponDeletedCollector<T>(
    private val activity: Activity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The flag must be written before popping so the previous entry still exists; without a
        // previous entry the write is skipped but the pop still runs.
        activity.findNavController(R.id.nav_host_fragment).previousBackStackEntry
            ?.savedStateHandle
            ?.set("is_shop_coupon_deleted", true)
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
