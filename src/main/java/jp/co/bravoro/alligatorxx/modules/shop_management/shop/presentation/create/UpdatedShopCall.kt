/*
 * Sends a shop to the view model for updating and returns the shop it gives back, or null.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal class UpdatedShopCall(private val viewModel: ManagementShopCreateViewModel, private val shop: ManagementShop) {
    suspend operator fun invoke(): ManagementShop? {
        return viewModel.updateManagementShop(shop)
    }

}
