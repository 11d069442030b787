/*
 * Passes a gallery uri and the shop's data.id to the upload use case and returns its Boolean; the
 * caller chooses the dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopCreateViewModel.uploadShopImageFromGalleryResult(shop: ManagementShop, uri: Uri, ): Boolean =
    uploadManagementShopImage(shop.data.id, uri)
