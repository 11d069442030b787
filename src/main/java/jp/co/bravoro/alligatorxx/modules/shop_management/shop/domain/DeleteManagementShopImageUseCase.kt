/*
 * Deletes a shop image on the server, then replaces that shop's locally stored images with the
 * list the server sends back. The delete and reinsert share one transaction, so the shop is never
 * left with its images cleared but not yet restored.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class DeleteManagementShopImageUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService
) {
    /**
     * Returns false and writes nothing when the response, its shop or its image list is null.
     */
    suspend operator fun invoke(shopId: Int, shopImageId: Int): Boolean {
        val images = apiService.deleteShopImage(shopId, shopImageId)
            ?.shop
            ?.images
            ?.map { it.toEntity(shopId) }
            ?: return false

        withTransaction {
            repository.deleteShopImages(shopId)
            repository.insertShopImages(images)
        }
        // Succeeds only if the deleted image is no longer among the returned images
        return images.none { it.imageId == shopImageId }
    }
}
