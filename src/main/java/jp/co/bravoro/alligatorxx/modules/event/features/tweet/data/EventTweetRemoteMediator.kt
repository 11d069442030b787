/*
 * Loads an event's tweets from the API page by page and stores them in the local database, which
 * the list reads from. The next page number is kept in a remote key row labelled with the event
 * id. REFRESH starts again at page 1, APPEND reads the stored page, and PREPEND never loads. On
 * success, one transaction writes the key for the following page and the new tweets.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class EventTweetRemoteMediator(
    val eventId: Int,
    private val latLng: LatLng,
    val eventTweetRepository: EventTweetRepository,
    private val eventTweetApiService: EventTweetApiService,
    val database: Database,
) : RemoteMediator<Int, EventTweet>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, EventTweet>): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("event_tweets_$eventId")
                    }
                    // A missing key means no refresh has stored a page yet, so appending stops and
                    // reports the end of the list.
                    val nextPage = remoteKey?.page ?: return MediatorResult.Success(true)
                    nextPage
                }
            }
            // The first page uses the initial load size; later pages follow it in page-size steps.
            val (loadSize: Int, offset: Int) = when (loadKey) {
                1 -> state.config.initialLoadSize to 0
                else -> state.config.pageSize to state.config.initialLoadSize + (loadKey - 2) * state.config.pageSize
            }
            val response = eventTweetApiService.get(
                eventId,
                latLng.latitude,
                latLng.longitude,
                offset,
                loadSize
            )?.toEntity(eventId)
            // A null body is reported as an error, not as the end of the list.
            if (response == null) {
                MediatorResult.Error(IOException("event tweets could not be loaded"))
            } else {
                database.withTransaction {
                    // The old key and tweets are removed in the same transaction that writes the
                    // first page, so the old and new rows are never mixed.
                    if (loadType == LoadType.REFRESH) {
                        database.remoteKeyDao.deleteByQuery("event_tweets_$eventId")
                        eventTweetRepository.clear(eventId)
                    }
                    database.remoteKeyDao
                        .insertOrReplace(RemoteKey(label = "event_tweets_$eventId", page = loadKey + 1))
                    if (response.isNotEmpty()) {
                        eventTweetRepository.insert(response)
                    }
                }
                // An empty page ends the list, so no further APPEND loads follow.
                MediatorResult.Success(response.isEmpty())
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
