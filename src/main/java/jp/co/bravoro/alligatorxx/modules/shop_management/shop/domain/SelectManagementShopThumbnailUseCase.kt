/*
 * Sets one shop image as the thumbnail on the server, then replaces the shop's stored images with
 * the returned list in one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class SelectManagementShopThumbnailUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {

    suspend operator fun invoke(shopId: Int, shopImageId: Int): Boolean {
        val response = apiService.selectThumbnail(shopId, shopImageId) ?: return false
        // A null response, shop or image list returns false before any local write.
        val images = response.shop?.images?.map { apiImage -> apiImage.toEntity(shopId) } ?: return false

        withTransaction {
            repository.deleteShopImages(shopId)
            repository.insertShopImages(images)
        }

        // True only if the returned list flags the requested image; the local replace happens
        // either way.
        return images.any { image ->
            image.imageId == shopImageId && image.isThumbnail
        }
    }
}
