/*
 * Deletes the shop through the view model by its data id and returns that call's result.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

suspend fun deleteShopResult(model: ManagementShopEditViewModel, shop: ManagementShop) =
    model.deleteManagementShop(shop.data.id)
