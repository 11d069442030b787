/*
 * Room DAO for the lives table, with a bulk insert and a delete of every row.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LiveDao {
    /**
     * A live whose id already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lives: List<Live>)

    @Query("DELETE FROM lives")
    suspend fun deleteAll()
}
