/*
 * Uploads a shop image, then replaces that shop's stored images with the list in the server's
 * reply.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import javax.inject.Inject

class UploadManagementShopImageUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {
    suspend operator fun invoke(shopId: Int, uri: Uri): Boolean {
        val res = apiService.uploadShopImage(shopId, uri)
        // A null reply, shop or image list returns false and leaves local data untouched.
        val shop = res?.shop ?: return false
        val entities = shop.images?.map { it.toEntity(shopId) } ?: return false
        // Running delete and insert in one transaction replaces the old image rows as a unit.
        withTransaction {
            repository.deleteShopImages(shopId)
            repository.insertShopImages(entities)
        }
        // An empty image list returns false even though the old rows were already deleted.
        return entities.any { it.shopId == shopId }
    }
}
