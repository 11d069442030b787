/*
 * Reads and rewrites the stored followers and their images by event_id. get pages the followers of
 * one event, and each delete and insert pair lets a caller clear an event's rows and then store a
 * new batch.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventAppealFollowerDao {
    @Query("SELECT * FROM event_appeal_follower_tbl WHERE event_appeal_follower_tbl.event_id = :eventId")
    fun get(eventId: Int): PagingSource<Int, EventAppealFollower>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eventAppealFollowers: List<EventAppealFollower.Data>)

    /**
     * Removes only the follower rows, so the event's images stay until deleteProfileImages is
     * called.
     */
    @Query("DELETE FROM event_appeal_follower_tbl WHERE event_appeal_follower_tbl.event_id = :eventId")
    fun delete(eventId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(profileImages: List<EventAppealFollower.ProfileImage>)

    @Query("DELETE FROM event_appeal_profile_image_tbl WHERE event_appeal_profile_image_tbl.event_id = :eventId")
    fun deleteProfileImages(eventId: Int)
}
