/*
 * Makes one image the shop's thumbnail, chosen by its position in the shop's image list; index
 * must lie within images.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

suspend fun selectThumbnailResult(model: ManagementShopEditViewModel, shop: ManagementShop, index: Int) =
    model.selectManagementShopThumbnail(
        shop.data.id,
        shop.images[index].imageId
    )
