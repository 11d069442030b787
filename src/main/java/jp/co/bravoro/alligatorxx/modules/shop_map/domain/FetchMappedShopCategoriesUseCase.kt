/*
 * Replaces the stored shop categories with the list fetched from the API: the response is mapped
 * to entities, then old rows are deleted and new ones inserted inside one withTransaction block.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository

class FetchMappedShopCategoriesUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: MappedShopRepository,
    private val apiService: MappedShopApiService
) {
    suspend operator fun invoke() {
        // A null response returns early and leaves the stored categories unchanged.
        val response = apiService.fetchCategories() ?: return
        val entities = response.shopCategories.map { it.toEntity() }

        withTransaction {
            repository.deleteCategories()
            repository.insertCategories(entities)
        }
    }
}
