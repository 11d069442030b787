/*
 * Loads howling pages from the API into Room, where the paging source reads them. REFRESH starts
 * at key 1 and clears the stored "howling" key and the repository rows. APPEND continues from the
 * key that the previous load saved, and PREPEND never fetches. Each load turns its key into an
 * item offset and a size, then stores the next key and the results in one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import retrofit2.HttpException

/**
 * The location, filter and type are fixed for this mediator and are sent with every request.
 */
@OptIn(ExperimentalPagingApi::class)
class HowlingRemoteMediator(
    private val latLng: LatLng,
    private val howlingFilter: Int,
    private val locationHowlingType: Int,
    private val howlingRepository: HowlingRepository,
    private val howlingApiService: HowlingApiService,
    private val database: Database
) :
    RemoteMediator<Int, Howling>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Howling>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("howling")
                    }?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                    remoteKey
                }
            }

            // The first page uses the initial load size; later pages follow at pageSize steps.
            val loadSize: Int
            val page = if (loadKey == 1) {
                loadSize = state.config.initialLoadSize
                0
            } else {
                loadSize = state.config.pageSize
                // Example: with initialLoadSize 60 and pageSize 20, key 3 gives offset 60 + (3 -
                // 2) * 20 = 80.
                state.config.initialLoadSize + (loadKey - 2) * state.config.pageSize
            }
            val res = howlingApiService.getHowling(
                page,
                loadSize,
                howlingFilter,
                locationHowlingType,
                latLng.latitude,
                latLng.longitude
            )
            // A null response is reported as an error, not as the end of pagination.
            res ?: return MediatorResult.Error(IOException("howlings could not be loaded"))

            val howlings = res.howlings

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("howling")
                    howlingRepository.delete()
                }

                // The key is advanced even when the page is empty, but the empty page then ends
                // pagination.
                database.remoteKeyDao.insertOrReplace(RemoteKey("howling", loadKey + 1))
                if (howlings.isNotEmpty()) {
                    howlingRepository.insert(howlings)
                }
            }

            MediatorResult.Success(endOfPaginationReached = howlings.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }

}
