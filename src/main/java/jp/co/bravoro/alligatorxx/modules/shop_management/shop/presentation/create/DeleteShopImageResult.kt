/*
 * Asks the view model to delete one of a shop's images, picked by its position in the image list,
 * and returns the success flag.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal class DeleteShopImageResult(private val viewModel: ManagementShopCreateViewModel, private val shop: ManagementShop, private val index: Int) {
    suspend operator fun invoke(): Boolean {
        return viewModel.deleteManagementShopImage(
            shop.data.id,
            shop.images[index].imageId
        )
    }

}
