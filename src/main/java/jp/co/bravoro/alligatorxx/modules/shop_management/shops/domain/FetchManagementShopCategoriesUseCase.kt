/*
 * Downloads the shop category list from the API and replaces every locally stored category with
 * it, converting each response item to an entity first.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import javax.inject.Inject

class FetchManagementShopCategoriesUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {
    suspend operator fun invoke() {
        // A null response or a null category list ends the call early and leaves the stored
        // categories as they were.
        val shopCategories =
            apiService.fetchCategories()?.shopCategories?.map { it.toEntity() } ?: return
        // Deleting and inserting inside one transaction applies the replacement as a single unit.
        withTransaction {
            repository.deleteCategories()
            repository.insertCategories(shopCategories)
        }
    }
}
