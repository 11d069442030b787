/*
 * Fetches shop categories and management shops from the API service and stores the converted
 * entities through the repository, which also supplies the Pager for the management shop list.
 * When an API call returns null, each loader returns early and leaves stored data unchanged.
 * Otherwise, its clear and insert calls run together inside one withTransaction block.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef

class ManagementShopsModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository
) {

    fun getManagementShops(): Pager<Int, ShopData> {
        return shopRepository.getManagementShopPager()
    }

    suspend fun loadCategories() {
        // A null response leaves the stored categories untouched. Names are flattened from every
        // category, so one response fills both the category and name inserts.
        val responseData = apiService.loadCategories() ?: return
        val shopCategoryEntities = responseData.shopCategories.map { it.toEntity() }
        val shopCategoryNameEntities = responseData.shopCategories.flatMap { it.names.map { it.toEntity() } }
        shopRepository.withTransaction {
            shopRepository.clearShopCategories()
            shopRepository.clearShopCategoryNames()
            shopRepository.insertShopCategories(shopCategoryEntities)
            shopRepository.insertShopCategoryNames(shopCategoryNameEntities)
        }
    }

    suspend fun loadManagementShops() {
        val responseShops = apiService.loadManagementShops() ?: return
        val shopDataList = responseShops.shops.map { it.toEntity(isManagement = true) }
        val imageDataList = responseShops.shops.flatMap { it.toImageEntities() }
        // Builds one cross-reference per shop-category pair: a shop with two categories yields two
        // refs, and a shop with none yields none.
        val refList = responseShops.shops.flatMap { shop ->
            shop.categories.map { category ->
                ShopCategoryXRef(shop.id, category.id)
            }
        }
        shopRepository.withTransaction {
            shopRepository.clearManagementShops()
            shopRepository.insertShops(shopDataList)
            shopRepository.insertShopImage(imageDataList)
            shopRepository.insertShopCategoryXRefs(refList)
        }
    }

    /**
     * Returns false only when the API returns null. A response with a null shop still returns true
     * after inserting empty image and cross-reference lists. Unlike loadManagementShops, nothing
     * is cleared first.
     */
    suspend fun renewal(shopId: Int): Boolean {
        val responseShop = apiService.renewal(shopId) ?: return false
        val shopData = responseShop.shop?.toEntity(isManagement = true)
        val imageDataList = responseShop.shop?.toImageEntities() ?: emptyList()
        val xrefs = responseShop.shop?.categories?.map { ShopCategoryXRef(shopId, it.id) } ?: emptyList()
        shopRepository.withTransaction {
            shopData?.let { shopRepository.insertShop(it) }
            shopRepository.insertShopImage(imageDataList)
            shopRepository.insertShopCategoryXRefs(xrefs)
        }
        return true
    }
}
