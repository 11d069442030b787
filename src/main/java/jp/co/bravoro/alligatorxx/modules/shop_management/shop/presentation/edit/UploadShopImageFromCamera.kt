/*
 * Uploads the image at the given Uri for the shop's id; the Boolean comes straight from the shared
 * upload call.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopEditViewModel.uploadShopImageFromCamera(shop: ManagementShop, uri: Uri): Boolean =
    uploadManagementShopImage(shop.data.id, uri)
