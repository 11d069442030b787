/*
 * Copies shop categories and pickup shops from the API into the repository, and hands the
 * repository's flows and pagers to callers. Each load replaces the stored rows inside one
 * transaction.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import kotlinx.coroutines.flow.Flow

class ShopsModel @Inject constructor(
  private val apiService: ShopApiService,
  internal val shopRepository: ShopRepository
) {

  fun getCategories(): Flow<List<ShopCategoryData>> = shopRepository.getShopCategories()
  fun getSelectedCategories() = shopRepository.getSelectedShopCategories()

  suspend fun loadCategories() {
    // A null response returns early and leaves the stored categories and names as they are.
    val apiData = apiService.loadCategories() ?: return

    val categoryEntities = apiData.shopCategories.map { it.toEntity() }
    val nameEntities = apiData.shopCategories.flatMap { it.names }.map { it.toEntity() }

    // Clearing and inserting run in one transaction, so both tables are replaced together rather
    // than left half-updated.
    shopRepository.withTransaction {
      shopRepository.clearShopCategories()
      shopRepository.clearShopCategoryNames()
      shopRepository.insertShopCategories(categoryEntities)
      shopRepository.insertShopCategoryNames(nameEntities)
    }
  }

  suspend fun toggleSelectedCategory(shopCategoryData: ShopCategoryData) {
    // Flips the flag on the caller's own object, then writes that category row back.
    shopCategoryData.shopCategory.isSelected = !shopCategoryData.shopCategory.isSelected
    shopRepository.insertShopCategory(shopCategoryData.shopCategory)
  }

  fun getShopCategoryPager() = shopRepository.getShopCategoryPager()
  fun getPickupShopPager() = shopRepository.getPickupShopPager()
  fun getShopPager(selectedCategories:List<ShopCategoryData>,hasCoupon:Boolean) = shopRepository.getShopPager(selectedCategories,hasCoupon)

  suspend fun loadPickupShops() {
    val apiData = apiService.loadPickupShops()
    // Unlike loadCategories, a null response still clears the stored pickup shops and inserts
    // nothing.
    val entities = apiData?.pickupShops?.map { it.toEntity() } ?: emptyList()

    shopRepository.withTransaction {
      shopRepository.clearPickupShops()
      shopRepository.insertPickupShops(entities)
    }
  }
}
