/*
 * Same as the camera path: only the shop id and Uri reach the upload, whose Boolean result is
 * returned unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopEditViewModel.uploadShopImageFromGallery(shop: ManagementShop, uri: Uri): Boolean =
    uploadManagementShopImage(shop.data.id, uri)
