/*
 * Fetches the shop draft from the server, stores it locally and returns it. A null response or
 * shop returns null and writes nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository

class GetManagementShopDraftUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService
) {
    suspend operator fun invoke() : ManagementShop? {
        val shop = apiService.getDraft()?.shop?.toEntity(true)?: return null
        // The insert uses the same transaction helper that the image-delete use case uses for its
        // writes.
        withTransaction {
            repository.insert(shop)
        }
        return shop
    }
}
