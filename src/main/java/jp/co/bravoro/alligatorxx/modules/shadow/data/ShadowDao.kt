/*
 * Room access to the shadows table: a live stream ordered by number, a lookup by number, inserts
 * that replace a row on a primary-key clash, and a full wipe.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ShadowDao {
    /**
     * Emits again whenever the shadows table changes.
     */
    @Query("SELECT * FROM shadows ORDER BY number")
    fun get(): Flow<List<Shadow>>

    /**
     * number is not the key, so it can repeat. This returns one matching row, or null when there
     * is none.
     */
    @Query("SELECT * FROM shadows WHERE number = :number LIMIT 1")
    suspend fun find(number: Int): Shadow?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(shadow: Shadow)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(shadows: List<Shadow>)

    @Query("DELETE FROM shadows")
    suspend fun clear()
}
