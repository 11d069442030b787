/*
 * Room access to match histories: a paged read joined with profile images by public key, replacing
 * inserts for rows and images, and a full clear.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MatchHistoryDao {
    /**
     * Keeps the history rows and their related image query consistent within one read.
     */
    @Transaction
    @Query("SELECT * FROM match_histories ORDER BY id ASC")
    fun get(): PagingSource<Int, MatchHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(matchHistories: List<MatchHistory.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImages(profileImages: List<MatchHistory.ProfileImage>)

    /**
     * Leaves stored profile images in place.
     */
    @Query("DELETE FROM match_histories")
    suspend fun deleteAll()
}
