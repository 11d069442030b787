/*
 * Reads a chosen map position from a result Bundle and stores it in the edit view model.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.os.Bundle

import kotlinx.coroutines.flow.FlowCollector

class LocationResultCollector(
    private val viewModel: ManagementShopEditViewModel
) : FlowCollector<Bundle> {
    override suspend fun emit(value: Bundle) {
        val latitude = value.getDouble("latitude")
        val longitude = value.getDouble("longitude")
        // -1.0 marks a coordinate that was not chosen
        if (latitude != -1.0 && longitude != -1.0) {
            // Reached only when both values differ from -1.0; for example (35.6, -1.0) leaves the
            // stored location unchanged.
            viewModel.setLocation(latitude, longitude)
        }
    }
}
