/*
 * Fetches one shop by id from the API and, when a shop comes back, puts it in the local repository
 * in place of the stored copy.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository

class FindShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ShopRepository,
    private val apiService: ShopApiService,
) {
    suspend operator fun invoke(shopId: Int) {
        // A null response or a null shop ends the call quietly and leaves any stored row
        // untouched.
        val resp = apiService.find(shopId) ?: return
        val shop = resp.shop?.toEntity() ?: return
        // Replace the cached shop atomically
        withTransaction {
            // Deleting first clears the old row for this id, so the insert below does not clash
            // with it.
            repository.delete(shopId)
            repository.insert(shop)
        }
    }
}
