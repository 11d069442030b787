/*
 * Fills the local database, page by page, with an event's locations near one coordinate, fetched
 * from the API for a Paging pager. The next page number is kept as a remote key stored under
 * "event_locations_" plus the event id. A refresh restarts at page 1. An append reads the stored
 * key. A prepend never loads. Each fetched page is written together with its next key in one
 * transaction, so the key and the stored rows change as a unit.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.location.api.EventLocationApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class EventLocationRemoteMediator(
    private val eventId: Int,
    private val latLng: LatLng,
    private val eventLocationRepository: EventLocationRepository,
    private val eventLocationApiService: EventLocationApiService,
    private val database: Database,
) : RemoteMediator<Int, EventLocation>() {
    /**
     * Returns Error for an IO or HTTP failure or a null API response. Any other exception
     * propagates to the caller.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EventLocation>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1

                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("event_locations_$eventId")
                    }

                    // A missing key means no page has been stored for this event yet, so the
                    // append stops rather than guessing a page.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // The first page uses the initial load size, later pages follow it with the regular page size.
            val (offset, limit) = if (page == 1) {
                // Example: with pageSize 80 and initialLoadSize 240, page 2 gives offset
                // 80*1+240-80 = 240 and limit 80. That is the row right after the initial load.
                Pair(0, state.config.initialLoadSize)
            } else {
                Pair(
                    state.config.pageSize * (page - 1) + state.config.initialLoadSize - state.config.pageSize,
                    state.config.pageSize,
                )
            }

            // A null response is reported as an error, not as the end of pagination.
            val apiResult = eventLocationApiService.get(
                eventId,
                latLng.latitude,
                latLng.longitude,
                offset,
                limit
            ) ?: return MediatorResult.Error(IOException("event locations could not be loaded"))

            val eventLocations = apiResult.toEntity(eventId)

            // Clearing on refresh happens in the same transaction as the insert, so readers never
            // see an empty list between the two.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("event_locations_$eventId")
                    eventLocationRepository.clear(eventId)
                }

                // The key is advanced even when the page is empty. The end-of-pagination flag
                // below is what stops further appends.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(
                        "event_locations_$eventId",
                        page + 1
                    )
                )

                if (eventLocations.isNotEmpty()) {
                    eventLocationRepository.insert(eventLocations)
                }
            }

            // The end is reported only when a page comes back empty, so a short final page still
            // costs one more request.
            return MediatorResult.Success(endOfPaginationReached = eventLocations.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
