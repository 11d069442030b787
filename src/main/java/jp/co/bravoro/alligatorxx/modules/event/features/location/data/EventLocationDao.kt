/*
 * Room DAO that pages an event's locations nearest first and inserts or deletes location rows and
 * image rows separately, each chosen by event id.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventLocationDao {
    /**
     * A PagingSource lets Room invalidate and reload pages when the tables change.
     */
    @Query("SELECT * FROM location_events WHERE event_id = :eventId ORDER BY distance ASC")
    fun get(eventId: Int): PagingSource<Int, EventLocation>

    /**
     * With ABORT, an id that already exists fails the insert and it is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(map: List<EventLocation.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(profileImages: List<EventLocation.ProfileImage>)

    @Query("DELETE FROM location_events WHERE event_id = :eventId")
    fun delete(eventId: Int)

    @Query("DELETE FROM location_images WHERE event_id = :eventId")
    fun deleteProfileImages(eventId: Int)
}
