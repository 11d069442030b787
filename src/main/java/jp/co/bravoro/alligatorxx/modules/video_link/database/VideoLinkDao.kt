/*
 * Room access for the video_links table. It handles bulk or single upserts, a paged read and a row
 * count per category, and deletes. The pickup flag divides rows into a pickup group (1) and a
 * latest group (0). Each group can be cleared for one category or for all categories.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VideoLinkDao {
    /**
     * REPLACE overwrites any stored row that has the same id and categoryId, so re-inserting
     * fetched links updates them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoLinks: List<VideoLink>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoLink: VideoLink)

    /**
     * This returns a DataSource.Factory for the older paging API. Rows come back in no stated
     * order.
     */
    @Query("SELECT * FROM video_links WHERE categoryId = :categoryId")
    fun getVideoLinks(categoryId: Int): DataSource.Factory<Int, VideoLink>

    @Query("SELECT count(*) FROM video_links WHERE categoryId = :categoryId")
    suspend fun getVideoLinksCount(categoryId:Int): Int

    /**
     * This clears only rows with pickup = 1 in the given category, leaving latest rows and other
     * categories untouched.
     */
    @Query("DELETE FROM video_links WHERE pickup=1 AND categoryId = :categoryId")
    suspend fun deletePickupVideoLinks(categoryId: Int)

    @Query("DELETE FROM video_links WHERE pickup=1")
    suspend fun deletePickupVideoLinks()

    /**
     * This is the counterpart for pickup = 0 rows in one category.
     */
    @Query("DELETE FROM video_links WHERE pickup=0 AND categoryId = :categoryId")
    suspend fun deleteLatestVideoLinks(categoryId: Int)

    @Query("DELETE FROM video_links WHERE pickup=0")
    suspend fun deleteLatestVideoLinks()

    /**
     * This removes both groups for the category.
     */
    @Query("DELETE FROM video_links WHERE categoryId = :categoryId")
    suspend fun delete(categoryId: Int)

    @Query("DELETE FROM video_links")
    suspend fun deleteAll()
}
