/*
 * Declares the Room queries that read, page, clear and bulk-replace advertisement rows.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AdvertisementsDao {
    @Query("SELECT * FROM advertisements WHERE id is :id")
    suspend fun find(id: Int): Advertisement

    @Query("SELECT * FROM advertisements")
    fun getPagingSource(): PagingSource<Int, Advertisement>

    @Query("DELETE FROM advertisements")
    suspend fun delete()

    /**
     * REPLACE overwrites any row with the same id, so reinserting refreshes rows instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(advertisements: List<Advertisement>)
}
