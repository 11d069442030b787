/*
 * Suspending bulk insert and full clear of pickup shops, plus an Int-keyed Paging source for
 * reading them.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup

import androidx.paging.PagingSource

interface PickupShopDao {

    suspend fun insert(pickupShops: List<PickupShop>)

    suspend fun deleteAll()

    fun getPagingSource(): PagingSource<Int, PickupShop>
}
