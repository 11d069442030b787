/*
 * Room DAO for the Event table that reads all events once or as a Flow that emits again when the
 * table changes, and that finds, replaces or deletes one event by id.
 */
package jp.co.bravoro.alligatorxx.modules.event.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao {
    @Query("SELECT * FROM Event")
    fun getFlow(): Flow<List<Event>>

    @Query("SELECT * FROM Event")
    suspend fun get(): List<Event>

    @Query("SELECT * FROM Event WHERE id = :id")
    suspend fun find(id: Int): Event

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(event: Event)

    @Query("DELETE FROM Event where id = :id")
    suspend fun delete(id: Int)

    /**
     * Only sets isEntered; if no row has this id, nothing changes.
     */
    @Query("UPDATE Event SET isEntered = 1 WHERE id = :eventId")
    suspend fun login(eventId: Int)
}
