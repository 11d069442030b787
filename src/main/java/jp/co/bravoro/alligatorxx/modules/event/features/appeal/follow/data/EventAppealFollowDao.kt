/*
 * Writes and reads one event's followers and their images in two tables, with every query scoped
 * by event_id. Clearing an event fully takes both deletes, because these entities declare no
 * foreign key linking the tables.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow.Data
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow.ProfileImage

@Dao
interface EventAppealFollowDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(eventAppealFollowers: List<Data>)

    @Transaction
    @Query("DELETE FROM table_event_appeal_followers WHERE event_id = :eventId")
    fun delete(eventId: Int)

    @Transaction
    @Query("SELECT * FROM table_event_appeal_followers WHERE event_id = :eventId")
    fun get(eventId: Int): PagingSource<Int, EventAppealFollow>


    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertProfileImages(profileImages: List<ProfileImage>)

    @Transaction
    @Query("DELETE FROM table_event_appeal_follower_images WHERE event_id = :eventId")
    fun deleteProfileImages(eventId: Int)
}
