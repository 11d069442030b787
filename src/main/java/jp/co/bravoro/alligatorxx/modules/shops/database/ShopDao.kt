/*
 * Declares Room operations on the shops table, all as suspend functions that must be called from a
 * coroutine. Both inserts replace any row whose key conflicts, so inserting a shop again
 * overwrites it. The management queries select or delete only rows whose isManagement column is 1.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShopDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shops: List<Shop>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shop: Shop)

    @Query("DELETE FROM shops")
    suspend fun deleteShops()

    @Query("DELETE FROM shops WHERE id = :id")
    suspend fun deleteShop(id:Int)

    @Query("SELECT * FROM shops WHERE isManagement = 1")
    suspend fun getManagementShops(): List<Shop>

    @Query("DELETE FROM shops WHERE isManagement = 1")
    suspend fun deleteManagementShops()

    /**
     * Runs the same query as deleteShop, so the row with this id is removed whether or not it is a
     * management shop.
     */
    @Query("DELETE FROM shops WHERE id = :id")
    suspend fun deleteManagementShop(id:Int)
}
