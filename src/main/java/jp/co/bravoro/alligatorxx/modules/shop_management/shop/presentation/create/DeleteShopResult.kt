/*
 * Deletes a whole shop through the view model by its data id and returns the view model's success
 * flag.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal class DeleteShopResult(private val viewModel: ManagementShopCreateViewModel, private val shop: ManagementShop) {
    suspend operator fun invoke(): Boolean {
        return viewModel.deleteManagementShop(shop.data.id)
    }

}
