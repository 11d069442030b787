/*
 * Gives Room access to pickup_shops through a Flow of all rows, a PagingSource ordered newest
 * first, replacing inserts and deletes. No query filters on deleted_at, so soft-deleted rows are
 * returned.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.pickup

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PickupShopDao {
    @Query("SELECT * FROM pickup_shops")
    fun getAll(): Flow<List<PickupShop>>

    /**
     * Rows with deleted_at set are included in the paged list.
     */
    @Query("SELECT * FROM pickup_shops ORDER BY created_at DESC")
    fun getPagingSource(): PagingSource<Int, PickupShop>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pickupShops: List<PickupShop>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pickupShop: PickupShop)

    @Query("DELETE FROM pickup_shops")
    suspend fun deleteAll()

    /**
     * Removes only the row with this primary key and does nothing if none matches.
     */
    @Query("DELETE FROM pickup_shops where id = :id")
    suspend fun delete(id: Int)

    /**
     * Runs the same statement as deleteAll and empties the whole table.
     */
    @Query("DELETE FROM pickup_shops")
    suspend fun resetTable()
}
