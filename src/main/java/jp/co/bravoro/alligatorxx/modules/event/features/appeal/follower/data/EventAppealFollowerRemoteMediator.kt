/*
 * Fills the local database with an event's appeal followers, one API page per load, for a
 * Room-backed Paging source. A refresh starts at page 1 and clears that event's rows and remote
 * key. An append reads the next page number from the key stored under
 * "event_appeal_followers_<eventId>". Prepend never fetches, and an empty page ends pagination.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api.EventAppealFollowerApiService
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class EventAppealFollowerRemoteMediator(
    val eventId: Int,
    val eventAppealFollowerApiService: EventAppealFollowerApiService,
    val eventAppealFollowerRepository: EventAppealFollowerRepository,
    val database: Database
): RemoteMediator<Int, EventAppealFollower>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EventAppealFollower>
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // The list only grows at its end, so a prepend is reported as already finished.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    database.withTransaction {
                        // With no stored key, nothing has been loaded yet, so the append is
                        // reported as the end of pagination.
                        database.remoteKeyDao.remoteKeyByQuery("event_appeal_followers_$eventId")
                    }?.page ?: return MediatorResult.Success(true)
                }
            }

            // The first page uses the initial load size; later pages follow it in page-size steps.
            val (offset, loadSize) = if (page == 1)
                0 to state.config.initialLoadSize
            else {
                // With initialLoadSize 20 and pageSize 20, page 2 gives offset 20 and page 3 gives
                // offset 40.
                val offset = state.config.initialLoadSize +
                    (((page - 2) * state.config.pageSize))
                offset to state.config.pageSize
            }

            // A null response becomes an IOException error, so Paging can retry it like a network
            // failure.
            val response = eventAppealFollowerApiService.get(
                eventId,
                offset,
                loadSize
            ) ?: return MediatorResult.Error(IOException("event appeal followers could not be loaded"))

            val eventAppealFollowers = response.toEntity(eventId)

            // Clearing, writing the key and inserting share one transaction, so a refresh is
            // stored whole or not at all.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("event_appeal_followers_$eventId")
                    eventAppealFollowerRepository.clear(eventId)
                }

                // The next page is stored even for an empty response; the result below is what
                // stops further appends.
                database.remoteKeyDao.insertOrReplace(RemoteKey("event_appeal_followers_$eventId", page + 1))

                if (eventAppealFollowers.isNotEmpty())
                    eventAppealFollowerRepository.insert(eventAppealFollowers)
            }

            // Only a page with no rows ends pagination, so a short but non-empty page still allows
            // one more append.
            MediatorResult.Success(eventAppealFollowers.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
