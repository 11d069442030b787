/*
 * Pages location search users from the API into the local database for a Paging source that reads
 * the stored users. Refresh starts at page 1, append resumes from the next page number saved in
 * the remote key table, and prepend never loads. Each loaded page is stored together with the
 * following page number in one transaction, and network or HTTP failures come back as
 * MediatorResult.Error.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_search.api.LocationSearchApiService

import retrofit2.HttpException

@ExperimentalPagingApi
class LocationSearchRemoteMediator(
    private val keyword: String,
    private val latLng: LatLng,
    private val locationSearchApiService: LocationSearchApiService,
    private val locationSearchUserRepository: LocationSearchUserRepository,
    private val database: Database
) : RemoteMediator<Int, LocationSearchUser>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, LocationSearchUser>,
    ): MediatorResult {
        return try {
            val page: Int
            val offset: Int
            val limit: Int

            when (loadType) {
                LoadType.REFRESH -> page = 1
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // The key is stored under a fixed name, not per keyword, so a new search
                    // relies on a refresh to clear the old key.
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("location_search_users")
                    }
                    // No stored key means nothing has been loaded yet, so appending is treated as
                    // finished.
                    page = remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // The first page uses initialLoadSize; later pages follow it in pageSize steps
            if (page == 1) {
                limit = state.config.initialLoadSize
                offset = 0
            } else {
                limit = state.config.pageSize
                // With initialLoadSize 60 and pageSize 20, page 2 gives offset 60 and page 3 gives
                // offset 80, so pages follow the larger first load without gaps.
                offset = (page - 2) * state.config.pageSize + state.config.initialLoadSize
            }

            val response = locationSearchApiService.get(
                keyword, latLng.latitude, latLng.longitude, offset, limit
            ) ?: return MediatorResult.Error(IOException("location search users could not be loaded"))

            val locationSearchUsers = response.toEntity()

            // Clearing the old results and inserting the new page in one transaction keeps readers
            // from seeing the table half updated.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("location_search_users")
                    locationSearchUserRepository.delete()
                }
                // Saves the page to request on the next append.
                database.remoteKeyDao.insertOrReplace(RemoteKey("location_search_users", page + 1))
                locationSearchUserRepository.insert(locationSearchUsers)
            }

            // An empty page marks the end of the results.
            MediatorResult.Success(endOfPaginationReached = locationSearchUsers.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
