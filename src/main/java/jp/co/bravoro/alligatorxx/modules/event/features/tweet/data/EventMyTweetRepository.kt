/*
 * Wraps the database's own-tweet DAO, turning an event id and message text into a row and exposing
 * that event's row as a Flow.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class EventMyTweetRepository @Inject constructor(
    private val database: Database,
) {
    fun find(eventId: Int): Flow<EventMyTweet?> {
        return database.eventMyTweetDao.find(eventId)
    }

    /**
     * The id stays 0, so Room assigns a new key on each call.
     */
    suspend fun save(eventId: Int, tweet: String) {
        database.eventMyTweetDao.save(EventMyTweet(eventId = eventId, message = tweet))
    }
}
