/*
 * Refreshes one shop by asking the API to renew it, then replacing the locally stored copy with
 * the shop that comes back.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import javax.inject.Inject

class RenewalManagementShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
){
    suspend operator fun invoke(
        shopId: Int
    ): Boolean {
        // A null response or a null shop returns false, and the stored row stays untouched.
        val shop =
            apiService.renewal(shopId)?.shop?.toEntity()?: return false
        // The delete and insert run in one transaction, so the row for shopId is swapped as a
        // unit; true reports that the swap ran.
        withTransaction {
            repository.delete(shopId)
            repository.insert(shop)
        }
        return true
    }
}
