/*
 * Paged reads of VideoLinkData, each filtered to one type and either to one category or to all of
 * them, newest created_at first. Room fills the author and live relations with extra queries after
 * the main one. @Transaction keeps each page and its relations reading the same database state.
 * These return Paging 3 PagingSource objects, not the DataSource.Factory used in VideoLinkDao.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VideoLinkDataDao {

    /* - - - - - - - - - - - - - - - - - - - en
     * Select
     * - - - - - - - - - - - - - - - - - - - */

    @Transaction
    @Query(
        """
        SELECT * 
        FROM VideoLink
        WHERE category_id = :categoryId
        AND type = 'LATEST'
        ORDER BY created_at DESC
        """
    )
    fun getLatestVideoLinkPagingSource(categoryId: Int): PagingSource<Int, VideoLinkData>

    @Transaction
    @Query(
        """
        SELECT * 
        FROM VideoLink
        WHERE type = 'LATEST'
        ORDER BY created_at DESC
        """
    )
    /**
     * Without a category filter, links from every category form a single created_at DESC sequence,
     * and rows with equal created_at have no defined order among themselves.
     */
    fun getLatestVideoLinkPagingSource(): PagingSource<Int, VideoLinkData>

    @Transaction
    @Query(
        """
        SELECT * 
        FROM VideoLink 
        WHERE category_id = :categoryId
        AND type = 'PICKUP'
        ORDER BY created_at DESC 
        """
    )
    fun getPickupVideoLinkPagingSource(categoryId: Int): PagingSource<Int, VideoLinkData>

    @Transaction
    @Query(
        """
        SELECT * 
        FROM VideoLink 
        WHERE type = 'PICKUP'
        ORDER BY created_at DESC 
        """
    )
    fun getPickupVideoLinkPagingSource(): PagingSource<Int, VideoLinkData>
}
