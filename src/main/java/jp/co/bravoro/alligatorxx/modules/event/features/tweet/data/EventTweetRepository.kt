/*
 * Builds a Pager for one event's tweets. The Pager reads rows from the database, and
 * EventTweetRemoteMediator fills those rows, calling insert and clear here inside its own
 * transaction. Each of those writes covers two tables: tweets and their profile images.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng

class EventTweetRepository @Inject constructor(
    private val database: Database,
    private val eventLocationApiService: EventTweetApiService,
) {

    companion object {
        /**
         * Used as both the page size and the initial load size, so in the mediator page n starts
         * at offset (n - 1) * 20.
         */
        const val PAGE_SIZE = 20
    }

    @OptIn(ExperimentalPagingApi::class)
    fun get(eventId: Int, latLng: LatLng): Pager<Int, EventTweet> {
        // The paging source factory makes a new database source each time the data is invalidated,
        // for example after the mediator writes new rows.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE,
            ),
            initialKey = 1,
            remoteMediator = EventTweetRemoteMediator(
                eventId = eventId,
                latLng = latLng,
                eventTweetRepository = this,
                eventTweetApiService = eventLocationApiService,
                database = database,
            ),
            pagingSourceFactory = {
                database.eventTweetDao.get(eventId)
            },
        )
    }

    suspend fun insert(eventTweets: List<EventTweet>) {
        database.eventTweetDao.insert(eventTweets.map { it.data })
        // Profile images from every tweet in the batch are flattened into one list and stored
        // together.
        database.eventTweetDao.insertProfileImages(eventTweets.flatMap { it.profileImages })
    }

    suspend fun clear(eventId: Int) {
        database.eventTweetDao.delete(eventId)
        // Profile images for the event are deleted together with its tweets, so no images are left
        // without a tweet.
        database.eventTweetDao.deleteProfileImages(eventId)
    }
}
