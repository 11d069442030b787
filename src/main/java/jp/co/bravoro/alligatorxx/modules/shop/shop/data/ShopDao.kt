/*
 * Declares shop storage as suspending inserts and deletes of shop data and images, a Flow that
 * watches one shop by id, and a PagingSource over shops.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

interface ShopDao {
    suspend fun insert(shop: Shop.Data)

    suspend fun insert(shops: List<Shop.Data>)

    fun get(id: Int): Flow<Shop?>

    fun getPagingSource(): PagingSource<Int, Shop>

    suspend fun delete(shopId: Int)

    suspend fun deleteAll()

    suspend fun deleteShopImages(shopId: Int)

    suspend fun deleteAllShopImages()

    suspend fun insertShopImages(images: List<Shop.Image>)
}
