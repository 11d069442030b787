/*
 * Reads shops together with their related rows, either as a paging source over all shops or as a
 * Flow for one id. It also writes and clears the shop and shop image tables. Every insert replaces
 * any row that has the same primary key.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

@Dao
interface ManagementShopDao {
    /**
     * The Transaction annotation makes the shop query and its relation queries read the same data.
     */
    @Transaction
    @Query("SELECT * FROM shops")
    fun getPagingSource(): PagingSource<Int, ManagementShop>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shops: List<ManagementShop.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shop: ManagementShop.Data)

    @Query("DELETE FROM shops")
    suspend fun deleteAll()

    /**
     * Emits null while no shop has this id.
     */
    @Transaction
    @Query("SELECT * FROM shops WHERE id = :id")
    fun get(id:Int): Flow<ManagementShop?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShopImages(images: List<ManagementShop.Image>)

    @Transaction
    @Query("DELETE FROM shops WHERE id = :id")
    suspend fun delete(id: Int)

    /**
     * Removes every image of one shop. Calling it before insertShopImages swaps in a complete new
     * set.
     */
    @Transaction
    @Query("DELETE FROM shop_images WHERE shop_id = :shopId")
    suspend fun deleteShopImages(shopId: Int)

    @Query("DELETE FROM shop_images")
    suspend fun deleteAllShopImages()
}
