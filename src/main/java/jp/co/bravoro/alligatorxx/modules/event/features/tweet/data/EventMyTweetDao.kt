/*
 * Room DAO that observes and stores the user's own tweet rows for each event.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface EventMyTweetDao {
    /**
     * Emits null while no row matches, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM event_my_tweets WHERE event_id = :eventId")
    fun find(eventId: Int): Flow<EventMyTweet?>

    /**
     * REPLACE applies only on a primary-key clash, and id 0 never clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(eventMyTweet: EventMyTweet)
}
