/*
 * Fetches one event's follow entries from the API page by page and stores them in the Room
 * database, so the paging UI reads only from local tables. The next page number is kept in a
 * remote-key row whose label includes the event id. A refresh restarts at page 1 and clears that
 * event's rows and key, an append resumes from the stored page, and a prepend is never fetched.
 * Page numbers become an offset and limit, and the clearing, key update and insert all run in one
 * transaction.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api.EventAppealFollowApiService
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class EventAppealFollowRemoteMediator(
    val eventId: Int,
    val eventAppealFollowApiService: EventAppealFollowApiService,
    val eventAppealFollowRepository: EventAppealFollowRepository,
    val database: Database
) : RemoteMediator<Int, EventAppealFollow>() {
     override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EventAppealFollow>
    ): MediatorResult {
        return try {
            // The value is a page number, not an item offset; a refresh always starts from page 1.
            val offset =  when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
                // If no key row exists, pagination is reported as ended and no request is sent.
                LoadType.APPEND -> {
                    database.withTransaction{
                        database.remoteKeyDao.remoteKeyByQuery("event_appeal_follows_$eventId")
                    }?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            val config = state.config
            // The first page uses the initial load size; later pages follow it in pageSize steps
            val (skip, take) = if (offset == 1) Pair(0, config.initialLoadSize) else Pair(config.initialLoadSize + (offset - 2) * config.pageSize, config.pageSize)
            // A null response is reported as an error, without touching stored rows or the key.
            val response = eventAppealFollowApiService.get(
                eventId = eventId,
                offset = skip,
                limit = take
            )?: return MediatorResult.Error(IOException("event appeal follows could not be loaded"))
            val eventAppealFollow = response.toEntity(eventId = eventId)
            // Room rolls the transaction back if any step throws, so a refresh never leaves rows
            // cleared without a new key.
            database.withTransaction{
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("event_appeal_follows_$eventId")
                    eventAppealFollowRepository.clear(eventId = eventId)
                }
                // The key advances even when the page is empty, which is also the case that ends
                // pagination below.
                database.remoteKeyDao.insertOrReplace(RemoteKey(label = "event_appeal_follows_$eventId", page = offset + 1))
                if(eventAppealFollow.isNotEmpty()) {
                    eventAppealFollowRepository.insert(
                        eventAppealFollows = eventAppealFollow
                    )
                }

            }
            MediatorResult.Success(
                endOfPaginationReached = eventAppealFollow.isEmpty()
            )

        } catch(e: IOException) {
            MediatorResult.Error(e)
        } catch(e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
