/*
 * Room DAO that stores shop records and shop images and clears them per shop or all at once, each
 * as a suspend call.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MappedShopDao {
    /**
     * With REPLACE, a row whose primary key already exists is swapped for the new one, so saving a
     * shop again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shops: List<MappedShop.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mappedShop: MappedShop.Data)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShopImages(mappedShopImages: List<MappedShop.ShopImage>)

    /**
     * This query targets only the shops table; image rows are cleared by deleteShopImages with the
     * same id.
     */
    @Query("DELETE FROM shops WHERE id = :shopId")
    suspend fun delete(shopId: Int)

    @Query("DELETE FROM shops")
    suspend fun deleteAll()

    @Query("DELETE FROM shop_images")
    suspend fun deleteAllShopImages()

    @Query("DELETE FROM shop_images where shopId = :shopId")
    suspend fun deleteShopImages(shopId: Int)
}
