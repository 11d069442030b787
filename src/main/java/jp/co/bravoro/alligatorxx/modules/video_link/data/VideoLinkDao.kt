/*
 * Room DAO for the VideoLink table. It inserts one link or a list, and deletes rows in four ways:
 * all rows, one category, one type ('LATEST' or 'PICKUP'), or one type within one category. It
 * reads a category's links newest first as a paging DataSource.Factory, and counts the rows in a
 * category.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface VideoLinkDao {

    /* - - - - - - - - - - - - - - - - - - - en
     * Insert
     * - - - - - - - - - - - - - - - - - - - */

    @Insert
    suspend fun insert(videoLinks: List<VideoLink>): Unit

    /**
     * Both inserts use Room's default conflict strategy, so a duplicate primary key makes the
     * insert fail instead of overwriting the stored row.
     */
    @Insert
    suspend fun insert(videoLink: VideoLink): Unit

    /* - - - - - - - - - - - - - - - - - - - en
     * Delete
     * - - - - - - - - - - - - - - - - - - - */

    @Query("DELETE FROM VideoLink")
    suspend fun deleteAll(): Unit

    /**
     * Removes every type of link in the category, while the type-filtered deletes below leave
     * other types in place.
     */
    @Query("DELETE FROM VideoLink WHERE category_id = :categoryId")
    suspend fun delete(categoryId: Int): Unit

    @Query("DELETE FROM VideoLink WHERE type = 'LATEST'")
    suspend fun deleteLatestVideoLinks(): Unit

    @Query("DELETE FROM VideoLink WHERE type = 'LATEST' AND category_id = :categoryId")
    suspend fun deleteLatestVideoLinks(categoryId: Int)

    @Query("DELETE FROM VideoLink WHERE type = 'PICKUP'")
    suspend fun deletePickupVideoLinks(): Unit

    @Query("DELETE FROM VideoLink WHERE type = 'PICKUP' AND category_id = :categoryId")
    suspend fun deletePickupVideoLinks(categoryId: Int)

    /* - - - - - - - - - - - - - - - - - - - en
     * Select
     * - - - - - - - - - - - - - - - - - - - */

    @Query(
        """
        SELECT * 
        FROM VideoLink 
        WHERE category_id = :categoryId 
        ORDER BY created_at DESC
        """
    )
    /**
     * This read has no type filter, unlike the VideoLinkDataDao reads, so a category's LATEST and
     * PICKUP rows come mixed, latest created_at first.
     */
    fun getVideoLinks(categoryId: Int): DataSource.Factory<Int, VideoLink>


    /**
     * Counts all types together and returns 0 for a category with no rows.
     */
    @Query("SELECT COUNT(*) FROM VideoLink WHERE category_id = :categoryId")
    suspend fun getVideoLinksCount(categoryId: Int): Int
}
