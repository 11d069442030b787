/*
 * Room DAO for the authors table: a bulk insert, plus deleting one category's rows or every row,
 * all as suspend calls.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthorDao {
    /**
     * REPLACE overwrites a stored row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authors: List<Author>)

    @Query("DELETE FROM authors WHERE category_id = :categoryId")
    suspend fun delete(categoryId: Int)

    @Query("DELETE FROM authors")
    suspend fun deleteAll()
}
