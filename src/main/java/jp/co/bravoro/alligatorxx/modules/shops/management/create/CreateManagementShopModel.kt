/*
 * Pairs each ShopApiService call with writes to ShopRepository, which also supplies the category
 * and shop Flows. Each mutating method calls the API first and returns a failure value (0, -1 or
 * false) when the response is null. Otherwise it rewrites that shop's stored rows from the
 * response inside withTransaction. The image methods share one pattern: they delete every stored
 * image of the shop and then insert the response's image list. Callers therefore see changes
 * through getShopData rather than through the return values.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.net.Uri
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import kotlinx.coroutines.flow.Flow

class CreateManagementShopModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository
) {

    fun getCategories(): Flow<List<ShopCategoryData>> = shopRepository.getShopCategories()

    fun getShopData(shopId: Int): Flow<ShopData?> = shopRepository.getManagementShop(shopId)

    suspend fun loadConfig(): Int {

        // Returns 0 when the response, its config or maxImageCount is null, so 0 also means the
        // limit is unknown.
        val response = apiService.loadConfig() ?: return 0

        return response.config?.maxImageCount ?: 0
    }

    suspend fun uploadShopImage(shopId: Int, uri: Uri): Boolean {

        val response = apiService.uploadShopImage(shopId, uri) ?: return false

        // With orEmpty, a response that holds no shop still clears the shop's stored images and
        // makes the method return false.
        val shopImageEntities = response.shop?.toImageEntities().orEmpty()

        shopRepository.withTransaction {
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImageEntities)
        }

        // Success means at least one returned image belongs to shopId. For example, an empty
        // returned list gives false even though the API answered.
        return shopImageEntities.any { it.shopId == shopId }
    }

    suspend fun selectThumbnail(shopId: Int, shopImageId: Int): Boolean {

        val response = apiService.selectThumbnail(shopId, shopImageId) ?: return false

        val shopImageEntities = response.shop?.toImageEntities().orEmpty()

        shopRepository.withTransaction {
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImageEntities)
        }

        // Returns true only when the chosen image comes back flagged as the thumbnail.
        return shopImageEntities.any { it.imageId == shopImageId && it.isThumbnail }
    }

    suspend fun deleteShopImage(shopId: Int, shopImageId: Int): Boolean {

        val response = apiService.deleteShopImage(shopId, shopImageId) ?: return false

        val shopImageEntities = response.shop?.toImageEntities().orEmpty()

        shopRepository.withTransaction {
            shopRepository.deleteShopImages(shopId)
            shopRepository.insertShopImage(shopImageEntities)
        }

        // Deletion succeeded when the returned images no longer contain the deleted one
        return shopImageEntities.none { it.imageId == shopImageId }
    }

    suspend fun loadDraftShop(): Int {

        // -1 is the failure value, and the shop id is returned otherwise. Nothing is deleted
        // before the inserts.
        val response = apiService.loadDraftShop() ?: return -1
        val apiShop = response.shop ?: return -1
        val shopEntity = apiShop.toEntity(true, true) ?: return -1
        val shopImageEntities = apiShop.toImageEntities() ?: emptyList()
        // The category links use the id of the converted entity.
        val shopCategoryXRefs = apiShop.categories.map { ShopCategoryXRef(shopEntity.id, it.id) }

        shopRepository.withTransaction {
            shopRepository.insertShop(shopEntity)
            shopRepository.insertShopImage(shopImageEntities)
            shopRepository.insertShopCategoryXRefs(shopCategoryXRefs)

        }

        return shopEntity.id
    }

    suspend fun updateShop(shopData: ShopData): Boolean {

        // Only a null response returns false. Any other response reaches the final return true,
        // even when it holds no shop.
        val response = apiService.updateShop(shopData) ?: return false

        val apiShop = response.shop
        val shopEntity = apiShop?.toEntity(true)

        val shopImageEntities = apiShop?.toImageEntities() ?: emptyList()
        // The links are keyed by the caller's shop id, not by an id from the response.
        val shopCategoryXRefs = apiShop?.categories?.map { ShopCategoryXRef(shopData.shop.id, it.id) }
            ?: emptyList()

        // Existing images and category links are replaced when the response holds a shop. A
        // response without a shop still writes empty lists.
        shopRepository.withTransaction {
            if (apiShop != null) {
                shopRepository.deleteShopImages(shopData.shop.id)
                shopRepository.deleteShopCategoryXRefs(shopData.shop.id)
            }
            if (shopEntity != null) {
                shopRepository.insertShop(shopEntity)
            }

            shopRepository.insertShopImage(shopImageEntities)
            shopRepository.insertShopCategoryXRefs(shopCategoryXRefs)
        }

        return true
    }

    suspend fun deleteShop(shopId: Int): Boolean {

        // The response value is discarded, and only whether it is null matters.
        apiService.deleteShop(shopId) ?: return false

        // Removes the shop from both the management and the general shop rows, along with its
        // images and category links.
        shopRepository.withTransaction {
            shopRepository.deleteManagementShop(shopId)
            shopRepository.deleteShop(shopId)
            shopRepository.deleteShopImages(shopId)
            shopRepository.deleteShopCategoryXRefs(shopId)
        }

        return true
    }
}
