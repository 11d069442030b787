/*
 * Downloads the shop category list from the API and replaces the stored categories with it, after
 * mapping each item to an entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository

class FetchShopCategoriesUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ShopRepository,
    private val apiService: ShopApiService
) {

    suspend operator fun invoke() {
        // A null response or null list returns early and keeps the stored categories, but an empty
        // list still clears them.
        val categories = apiService.fetchCategories()?.shopCategories?.map { it.toEntity() } ?: return

        withTransaction {
            repository.deleteCategories()
            repository.insertCategories(categories)
        }
    }
}
