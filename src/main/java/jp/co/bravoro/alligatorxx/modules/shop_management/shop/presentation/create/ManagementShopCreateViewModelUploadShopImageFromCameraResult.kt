/*
 * Uploads a captured image for the shop's data.id and returns the use case's result, without
 * touching UI state or switching dispatchers.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal suspend fun ManagementShopCreateViewModel.uploadShopImageFromCameraResult(shop: ManagementShop, capturedImageUri: Uri, ): Boolean =
    uploadManagementShopImage(shop.data.id, capturedImageUri)
