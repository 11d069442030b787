/*
 * Deletes one shop image through the view model, chosen by its position in the shop's image list;
 * index must lie within images.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

suspend fun deleteImageResult(model: ManagementShopEditViewModel, shop: ManagementShop, index: Int) =
    model.deleteManagementShopImage(
        shop.data.id,
        shop.images[index].imageId
    )
