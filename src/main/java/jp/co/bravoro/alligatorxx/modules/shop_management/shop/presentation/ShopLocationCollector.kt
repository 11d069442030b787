/*
 * Collects location bundles from a flow and hands the picked coordinates to the shop settings view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

internal class ShopLocationCollector(
    private val viewModel: ManagementShopSettingViewModel
) : FlowCollector<Bundle> {
    override suspend fun emit(value: Bundle) {
        val latitude = value.getDouble("latitude")
        val longitude = value.getDouble("longitude")
        // -1.0 in either coordinate means no location was picked
        if(latitude != -1.0 && longitude != -1.0) {
            // Both values must differ from -1.0; otherwise emit returns without calling the view
            // model.
            viewModel.setLocation(latitude, longitude)
        }
    }
}
