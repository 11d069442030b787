/*
 * Keeps the local shop cache in step with the server for editing a managed shop. Each suspend
 * method calls the API first and stops with false, 0 or no change when that call returns null.
 * Otherwise it writes the shop, image and category rows from the response inside one repository
 * transaction. The read methods return repository Flows, so writes made here reach anyone
 * observing them. Image calls replace the shop's whole image set with the server's list and judge
 * success by checking that list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EditManagementShopModel @Inject constructor(
    private val apiService: ShopApiService,
    internal val shopRepository: ShopRepository
) {
    fun getCategories(): Flow<List<ShopCategoryData>> {
        return shopRepository.getShopCategories()
    }

    fun getShopData(shopId: Int): Flow<ShopData?> {
        return shopRepository.getManagementShop(shopId)
    }

    suspend fun loadConfig(): Int {
        // A null response and a missing config both give 0.
        val result = apiService.loadConfig() ?: return 0
        return result.config?.maxImageCount ?: 0
    }

    suspend fun loadShopData(shopId: Int) {
        val response = apiService.getShop(shopId) ?: return
        val shopData = response.shop?.toEntity(true)
        val shopImages = response.shop?.toImageEntities() ?: emptyList()
        // Cross-refs take the requested shopId, not an id from the response.
        val xRefs = response.shop?.categories?.map { ShopCategoryXRef(shopId, it.id)} ?: emptyList()
        // Existing category cross-refs are not cleared here, unlike in updateShop.
        shopRepository.withTransaction {
            shopData?.let { shopRepository.insertShop(it) }
            shopRepository.insertShopImage(shopImages)
            shopRepository.insertShopCategoryXRefs(xRefs)
        }
    }

    suspend fun uploadShopImage(shopId: Int, uri: Uri): Boolean {
        val response = apiService.uploadShopImage(shopId, uri) ?: return false
        val shopImages = response.shop?.toImageEntities() ?: emptyList()
        shopRepository.withTransaction {
            // Deleting before inserting drops images the server no longer lists, and an empty or
            // missing list leaves the shop with none.
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImages)
        }
        // A response without a shop gives an empty list, so the result is false.
        return shopImages.any { it.shopId == shopId }
    }

    suspend fun selectThumbnail(shopId: Int, shopImageId: Int): Boolean {
        val response = apiService.selectThumbnail(shopId, shopImageId) ?: return false
        val shopImages = response.shop?.toImageEntities() ?: emptyList()
        shopRepository.withTransaction {
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImages)
        }
        // True only when the chosen image comes back flagged as the thumbnail.
        return shopImages.any { it.imageId == shopImageId && it.isThumbnail }
    }

    suspend fun deleteShopImage(shopId: Int, shopImageId: Int): Boolean {
        val response = apiService.deleteShopImage(shopId, shopImageId) ?: return false
        val shopImages = response.shop?.toImageEntities() ?: emptyList()
        shopRepository.withTransaction {
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImages)
        }
        // Also true when the response has no shop, since the list is then empty.
        return shopImages.none { it.imageId == shopImageId }
    }

    suspend fun updateShop(shopData: ShopData): Boolean {
        val response = apiService.updateShop(shopData) ?: return false
        val shop = response.shop?.toEntity(true)
        val shopImages = response.shop?.toImageEntities() ?: emptyList()
        val xRefs = response.shop?.categories?.map { ShopCategoryXRef(shopData.shop.id, it.id)} ?: emptyList()

        shopRepository.withTransaction {
            shop?.let { shopRepository.insertShop(it) }
            shopRepository.insertShopImage(shopImages)
            // Old links are cleared only when the response carries a categories list; when it is
            // null, xRefs is empty and existing links stay.
            if (response.shop?.categories != null) shopRepository.deleteShopCategoryXRefs(shopData.shop.id)
            shopRepository.insertShopCategoryXRefs(xRefs)
        }
        // True whenever the API answered, even if the response held no shop.
        return true
    }

    suspend fun deleteShop(shopId: Int): Boolean {
        // Only whether the response is null matters here; its content is not read.
        apiService.deleteShop(shopId) ?: return false
        shopRepository.withTransaction {
            shopRepository.deleteManagementShop(shopId)
            shopRepository.deleteShop(shopId)
            shopRepository.deleteShopImages(shopId)
            shopRepository.deleteShopCategoryXRefs(shopId)
        }
        return true
    }
}
