/*
 * Room DAO for categories. It stores categories with REPLACE inserts, can clear the table, and
 * sets per-category counts. It streams the list ordered by ascending priority as a Flow, and sums
 * the counts across all categories.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoLinkCategoryDao {

    /* - - - - - - - - - - - - - - - - - - - en
     * Insert
     * - - - - - - - - - - - - - - - - - - - */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: VideoLinkCategory): Unit

    /**
     * REPLACE makes a category with an existing id overwrite the stored row, count included, so
     * re-inserting sets video_link_count to the incoming value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categories: List<VideoLinkCategory>): Unit

    /* - - - - - - - - - - - - - - - - - - - en
     * Delete
     * - - - - - - - - - - - - - - - - - - - */

    @Query("DELETE FROM VideoLinkCategory")
    suspend fun deleteAll(): Unit

    /* - - - - - - - - - - - - - - - - - - - en
     * Update
     * - - - - - - - - - - - - - - - - - - - */

    @Update
    suspend fun update(videoLinkCategory: VideoLinkCategory): Unit

    /**
     * Changes only the count column, and an id with no row updates nothing.
     */
    @Query("UPDATE VideoLinkCategory SET video_link_count = :count WHERE id = :categoryId")
    suspend fun updateCount(categoryId: Int, count: Int): Unit

    /**
     * Same effect as updateCount(categoryId, 0).
     */
    @Query("UPDATE VideoLinkCategory SET video_link_count = 0 WHERE id = :categoryId")
    suspend fun markAsRead(categoryId: Int): Unit

    /* - - - - - - - - - - - - - - - - - - - en
     * Select
     * - - - - - - - - - - - - - - - - - - - */

    @Query("SELECT * FROM VideoLinkCategory ORDER BY priority ASC")
    fun getCategories(): Flow<List<VideoLinkCategory>>

    /**
     * Adds video_link_count across all categories, so counts of 3, 0 and 5 give 8.
     */
    @Query("SELECT SUM(video_link_count) FROM VideoLinkCategory")
    suspend fun getTotalVideoLinkCount(): Int
}
