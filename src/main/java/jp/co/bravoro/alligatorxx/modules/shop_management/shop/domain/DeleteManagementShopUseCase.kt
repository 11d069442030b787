/*
 * Deletes a shop through the API first. Only when that call returns a non-null result is the local
 * copy removed, and success is reported as a Boolean.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class DeleteManagementShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {

    suspend operator fun invoke(
        shopId: Int,
    ): Boolean {
        // A null response returns false here and leaves local data untouched.
        apiService.delete(shopId) ?: return false
        // Local removal runs inside withTransaction, and only after the remote call has succeeded.
        withTransaction {
            repository.delete(shopId)
        }
        return true
    }
}
