package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface ShopImageDao {
    @Query("SELECT DISTINCT * FROM shop_images")
    open fun getAll(): Flow<List<ShopImage>>
    /**
     * REPLACE also drops a row that clashes on the unique (shop_id, is_thumbnail) index, so a new
     * thumbnail replaces the shop's old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shops: List<ShopImage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopImage: ShopImage)
    @Query("DELETE FROM shop_images where shop_id=:shopId")
    suspend fun delete(shopId: Int)
    @Query("DELETE FROM shop_images")
    suspend fun deleteAll()
    @Query("DELETE FROM shop_images where shop_id IN (:shopIds)")
    suspend fun deleteByShopId(shopIds: List<Int>)
}
