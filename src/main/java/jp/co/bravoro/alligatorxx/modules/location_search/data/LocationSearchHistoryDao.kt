/*
 * Room access to the location search history table: a newest-first Flow of rows, inserts, single
 * and full deletes, and trimming the table to a maximum count.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface LocationSearchHistoryDao {
    /**
     * Being a Flow, this emits again whenever the table changes.
     */
    @Query("select * from location_search_histories order by date desc LIMIT :limit")
    fun get(limit: Int): Flow<List<LocationSearchHistory>>

    /**
     * New rows keep the default id 0, so Room generates an id and a repeated keyword is stored as
     * a separate row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(locationSearchHistory: LocationSearchHistory)

    @Delete
    suspend fun delete(locationSearchHistory: LocationSearchHistory)

    @Query("DELETE FROM location_search_histories")
    suspend fun deleteAll()

    // Keeps only the newest maxSaveNumber entries
    @Query("DELETE FROM location_search_histories WHERE id NOT IN (SELECT ID FROM location_search_histories ORDER BY date DESC LIMIT :maxSaveNumber)")
    suspend fun deleteOldest(maxSaveNumber: Int)
}
