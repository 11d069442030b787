/*
 * Fetches one shop from the API and replaces its local record with the converted entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class FindManagementShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {

    suspend operator fun invoke(
        shopId: Int,
    ) {
        // A null response, or a response whose shop is null, ends the chain, so local data stays
        // unchanged.
        apiService.find(shopId)?.let {
            it.shop?.toEntity()
        }?.let {
            // Delete and insert share one withTransaction block, so the old record is removed
            // before the new entity is written.
            withTransaction {
                repository.delete(shopId)
                repository.insert(it)
            }
        }
    }
}
