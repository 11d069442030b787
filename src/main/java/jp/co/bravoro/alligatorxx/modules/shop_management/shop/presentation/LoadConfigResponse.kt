/*
 * Fetches the shop load configuration from the view model's API service and returns it as is; call
 * failures propagate.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopLoadConfigResponse

internal suspend fun ManagementShopSettingViewModel.loadConfigResponse(): ManagementShopLoadConfigResponse {
    return apiService.loadConfig()
}
