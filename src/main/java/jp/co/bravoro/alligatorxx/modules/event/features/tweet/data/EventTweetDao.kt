/*
 * Room DAO feeding a paged list of an event's tweets, with batch inserts and per-event deletes for
 * the tweet and image tables.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventTweetDao {
    /**
     * Room invalidates this source when event_tweets changes, so paging reloads after inserts or
     * deletes.
     */
    @Query("SELECT * FROM event_tweets WHERE event_id = :eventId")
    fun get(eventId: Int): PagingSource<Int, EventTweet>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(eventTweets: List<EventTweet.Data>)

    /**
     * Images are saved apart from their tweets; get joins them back by public_key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(profileImages: List<EventTweet.ProfileImage>)

    /**
     * Clears only tweet rows; deleteProfileImages must be called separately to drop that event's
     * images.
     */
    @Query("DELETE FROM event_tweets WHERE event_id = :eventId")
    suspend fun delete(eventId: Int)

    @Query("DELETE FROM event_tweet_profile_images WHERE event_id = :eventId")
    suspend fun deleteProfileImages(eventId: Int)
}
