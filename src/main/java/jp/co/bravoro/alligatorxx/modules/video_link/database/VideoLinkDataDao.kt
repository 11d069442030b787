/*
 * Paged reads that return each video_links row together with its related Author and Live rows.
 * @Transaction makes Room load the parent rows and their relations in one transaction, so a page
 * stays consistent. Every query keeps only rows whose authorId equals the row's own id. It also
 * filters on the pickup flag, which splits results into pickup and latest lists.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VideoLinkDataDao {
    /**
     * The per-category query keeps only authorType 'author' rows and has no ORDER BY, so the order
     * of the page is not set.
     */
    @Transaction
    @Query("SELECT * FROM video_links WHERE authorId = id AND authorType = 'author' AND pickup = 1 AND categoryId = :categoryId")
    fun getPickupVideoLinkPagingSource(categoryId: Int): PagingSource<Int, VideoLinkData>

    /**
     * This query spans all categories and merges 'author' and 'live' rows. UNION drops identical
     * rows, and the ORDER BY sorts the whole union by publishedAt text, newest first.
     */
    @Transaction
    @Query(
        "SELECT * FROM video_links WHERE authorId = id AND authorType = 'author' AND pickup = 1 " +
                "UNION " +
                "SELECT * FROM video_links WHERE authorType ='live' AND authorId = id AND pickup = 1 " +
                "ORDER BY publishedAt DESC"
    )
    fun getPickupVideoLinkPagingSource(): PagingSource<Int, VideoLinkData>

    @Transaction
    @Query("SELECT * FROM video_links WHERE authorId = id AND authorType = 'author' AND pickup = 0 AND categoryId = :categoryId")
    fun getLatestVideoLinkPagingSource(categoryId: Int): PagingSource<Int, VideoLinkData>

    /**
     * This is the same merge for pickup = 0 rows.
     */
    @Transaction
    @Query(
        "SELECT * FROM video_links WHERE authorId = id AND authorType = 'author' AND pickup = 0 " +
                "UNION " +
                "SELECT * FROM video_links WHERE authorType = 'live' AND authorId = id AND pickup = 0 " +
                "ORDER BY publishedAt DESC"
    )
    fun getLatestVideoLinkPagingSource(): PagingSource<Int, VideoLinkData>
}
