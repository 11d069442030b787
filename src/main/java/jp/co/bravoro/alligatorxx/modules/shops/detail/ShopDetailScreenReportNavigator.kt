/*
 * Collects the report-open flow. Each true value navigates from the shop screen to the report
 * screen and passes the shop id under "shop_id". A false value does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class ShopDetailScreenReportNavigator(
    private val shopId: Int, private val fragment: ShopFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.findNavController().navigate(
                R.id.action_shopFragment_to_shopReportFragment,
                bundleOf("shop_id" to this.shopId)
            )
        }
    }
}
