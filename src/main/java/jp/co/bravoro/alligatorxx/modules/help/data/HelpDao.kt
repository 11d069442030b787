/*
 * Room access to the helps table: a paging source over every row, a bulk save where a row with an
 * existing id replaces the old one, and a full wipe.
 */
package jp.co.bravoro.alligatorxx.modules.help.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HelpDao {
    @Query("SELECT * FROM helps")
    fun get(): PagingSource<Int, Help>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(helps: List<Help>)

    @Query("DELETE FROM helps")
    suspend fun delete()
}
