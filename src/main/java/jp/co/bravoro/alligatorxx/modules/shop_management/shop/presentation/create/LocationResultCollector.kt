/*
 * Reads latitude and longitude from each collected Bundle and hands them to the view model's
 * setLocation.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.os.Bundle

import kotlinx.coroutines.flow.FlowCollector

/**
 * 位置情報追加の結果を受け取るコレクター
 */
internal class LocationResultCollector(private val viewModel: ManagementShopCreateViewModel) :
    FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        val latitude = value.getDouble("latitude")
        val longitude = value.getDouble("longitude")
        // Either value equal to -1.0 skips the call; a missing key reads as 0.0 and passes.
        if(latitude != -1.0 && longitude != (-1.0)) {
            viewModel.setLocation(latitude, longitude)
        }
    }
}
