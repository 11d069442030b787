/*
 * Sends an edited shop to the server and, on success, replaces the local record with the server's
 * version in one transaction and returns it; null means nothing was stored.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class UpdateManagementShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {
    suspend operator fun invoke(shop: ManagementShop): ManagementShop? {
        val response = apiService.update(shop) ?: return null
        // A missing response or shop returns null before the transaction, leaving the stored shop
        // untouched.
        val updated = response.shop?.toEntity() ?: return null

        withTransaction {
            repository.delete(shop.data.id)
            repository.insert(updated)
        }

        return updated
    }
}
