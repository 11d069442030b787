/*
 * Fetches the shop configuration through the view model's API service; the result may be null.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopLoadConfigResponse

suspend fun loadConfigResponse(model: ManagementShopEditViewModel): ManagementShopLoadConfigResponse? {
    return model.apiService.loadConfig()
}
