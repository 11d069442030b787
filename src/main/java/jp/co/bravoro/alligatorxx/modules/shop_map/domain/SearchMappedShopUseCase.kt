/*
 * Searches shops inside a map bounding box, filtered by the selected categories and coupon flag,
 * and caches the result locally. Missing bounds or a null API response give an empty list without
 * touching the stored shops. Otherwise the stored shops are replaced with the fetched ones in one
 * transaction.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory

class SearchMappedShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val apiService: MappedShopApiService,
    private val repository: MappedShopRepository
) {
    suspend operator fun invoke(
        selectedCategories: List<MappedShopCategory>,
        hasCoupon: Boolean,
        northeastLat: Double?,
        northeastLng: Double?,
        southwestLat: Double?,
        southwestLng: Double?,
        centerLat: Double,
        centerLng: Double
    ): List<MappedShop> {
        if (northeastLat == null || northeastLng == null || southwestLat == null || southwestLng == null) {
            return emptyList()
        }
        val response = apiService.search(
            selectedCategories,
            hasCoupon,
            northeastLat,
            northeastLng,
            southwestLat,
            southwestLng,
            centerLat,
            centerLng
        ) ?: return emptyList()
        val entities = response.shops.map { it.toEntity() }

        // deleteAll clears every stored shop first, so only the latest search result stays cached.
        withTransaction {
            repository.deleteAll()
            repository.insert(entities)
        }

        // Returns the mapped entities directly instead of reading them back from the repository.
        return entities
    }
}
