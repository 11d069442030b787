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
     * REPLACE overwrites only the row with the same (shop_id, image_id) key, so each of a shop's
     * images is kept.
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
