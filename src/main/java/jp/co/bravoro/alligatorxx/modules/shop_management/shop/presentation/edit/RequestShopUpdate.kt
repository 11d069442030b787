/*
 * Forwards the edited shop to the view model's update call and returns its nullable result
 * unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopEditViewModel.requestShopUpdate(shop: ManagementShop): ManagementShop? =
    updateManagementShop(shop)
