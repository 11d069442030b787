/*
 * Loads the shop configuration directly from the view model's API service and passes a null result
 * back unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopLoadConfigResponse

internal class LoadConfigCall(private val viewModel: ManagementShopCreateViewModel) {
    suspend operator fun invoke(): ManagementShopLoadConfigResponse? {
        return viewModel.apiService.loadConfig()
    }

}
