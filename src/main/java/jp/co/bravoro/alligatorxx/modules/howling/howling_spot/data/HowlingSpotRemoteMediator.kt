/*
 * Fills the local database from the remote API for one fixed location, filter and howling type, so
 * the paging source reads cached rows. A refresh fetches page 1; an append fetches the page number
 * stored under the remote key "howling_spot"; a prepend ends at once. Each fetched page is written
 * in one transaction together with the next page number, and a refresh first clears the old key
 * and rows. IO and HTTP failures become error results.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.HowlingSpotApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import retrofit2.HttpException

@ExperimentalPagingApi
class HowlingSpotRemoteMediator(
    private val latLng: LatLng,
    private val howlingFilter: Int,
    private val locationHowlingType: Int,
    private val howlingSpotRepository: HowlingSpotRepository,
    private val howlingSpotApiService: HowlingSpotApiService,
    private val database: Database,
) : RemoteMediator<Int, HowlingSpot>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HowlingSpot>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("howling_spot")
                    }
                    // If no key is stored or its page is null, appending stops as if the list had
                    // ended.
                    if (remoteKey?.page == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    remoteKey.page!!
                }
            }
            val offset: Int
            val limit: Int
            if (page == 1) {
                offset = 0
                limit = state.config.initialLoadSize
            } else {
                // Later pages start after the larger first load. For example, with initialLoadSize
                // 60 and pageSize 20, page 3 gives offset 60 + 20 × 1 = 80 and limit 20.
                offset = state.config.initialLoadSize + (state.config.pageSize * (page - 2))
                limit = state.config.pageSize
            }

            // A null response is reported as an error rather than as the end of the list.
            val response = howlingSpotApiService.getHowlingSpot(offset, limit, howlingFilter, locationHowlingType, latLng.latitude, latLng.longitude)
                ?: return MediatorResult.Error(IOException("howling spots could not be loaded"))

            val howlingSpots = response.howlingSpots

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Clearing happens in the same transaction as the insert, so readers see
                    // either the old rows or the new ones.
                    database.remoteKeyDao.deleteByQuery("howling_spot")
                    howlingSpotRepository.delete()
                }
                // The next page is stored even when this page is empty; the empty result returned
                // below is what stops further appends.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("howling_spot", page + 1)
                )
                if (howlingSpots.isNotEmpty()) {
                    howlingSpotRepository.insert(howlingSpots)
                }
            }
            return MediatorResult.Success(endOfPaginationReached = howlingSpots.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
