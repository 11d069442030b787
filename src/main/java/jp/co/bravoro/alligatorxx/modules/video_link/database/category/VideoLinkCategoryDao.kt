/*
 * Room data access for categories. It streams rows sorted by priority, sums the counts over all
 * rows, and bulk-inserts or replaces rows. It also wipes the table and changes a single row's
 * count.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoLinkCategoryDao {
    /**
     * Returned as a Flow, so collectors get a new sorted list whenever the table changes.
     */
    @Query("SELECT * FROM video_link_categories ORDER BY priority ASC")
    fun getCategories(): Flow<List<VideoLinkCategory>>

    @Query("SELECT SUM(video_link_count) FROM video_link_categories")
    suspend fun getTotalVideoLinkCount(): Int

    /**
     * With REPLACE, a row whose id already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: VideoLinkCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categories: List<VideoLinkCategory>)

    @Update
    suspend fun update(videoLinkCategory: VideoLinkCategory)

    @Query("DELETE FROM video_link_categories")
    suspend fun deleteAll()

    /**
     * Sets only this category's count to zero. An unknown id changes no row.
     */
    @Query("UPDATE video_link_categories SET video_link_count = 0 WHERE id = :categoryId")
    suspend fun markAsRead(categoryId: Int)

    /**
     * Adds to the stored value in SQL: a row holding 2 updated with count 3 ends at 5.
     */
    @Query("UPDATE video_link_categories SET video_link_count = video_link_count + :count WHERE id = :categoryId")
    suspend fun updateCount(categoryId: Int, count: Int)
}
