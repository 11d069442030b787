/*
 * Downloads the pickup shop list from the API and replaces the stored pickup shops with it, after
 * mapping each item to an entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository

class GetPickupShopsUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ShopRepository,
    private val apiService: ShopApiService
) {

    suspend operator fun invoke() {
        // A null response or null list returns early and keeps the stored pickup shops, but an
        // empty list still deletes them all.
        val pickupShops = apiService.getPickupShops()?.pickupShops?.map { it.toEntity() } ?: return

        withTransaction {
            repository.deletePickupShops()
            repository.insertPickupShops(pickupShops)
        }
    }
}
