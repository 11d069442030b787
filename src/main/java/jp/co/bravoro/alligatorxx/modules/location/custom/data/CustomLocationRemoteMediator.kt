/*
 * Fetches custom locations near one fixed coordinate from the API, one page at a time, and writes
 * them into the local database that backs a Paging pager. One remote key stored under
 * "custom_locations" holds the next page number to fetch. A refresh restarts at page 1 and clears
 * that key and all stored rows. An append reads the key. Prepending is never done. I/O and HTTP
 * failures are returned as MediatorResult.Error instead of being thrown.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location.custom.api.CustomLocationApiService
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class CustomLocationRemoteMediator(
    private val latLng: LatLng,
    private val customLocationApiService: CustomLocationApiService,
    val customLocationRepository: CustomLocationRepository,
    val database: Database
) :
    RemoteMediator<Int, CustomLocation>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CustomLocation>
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Pages only grow forward from page 1, so there is never anything to load before
                // the first item.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("custom_locations")
                    }
                    // With no stored key, for example before any refresh has finished, pagination
                    // ends rather than guessing a page.
                    if (remoteKey?.page == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    remoteKey.page
                }
            }

            // The first page uses the initial load size; later pages follow it in pageSize steps
            val (skip, limit) = if (page == 1) {
                0 to state.config.initialLoadSize
            } else {
                // With initialLoadSize 80 and pageSize 80, page 3 gives skip = 80 + 1 * 80 = 160
                // and limit 80.
                val skip = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                skip to state.config.pageSize
            }

            // A null response is reported as an error, not as the end of the list.
            val response = customLocationApiService.get(latLng.latitude, latLng.longitude, skip, limit) ?:
                return MediatorResult.Error(IOException("custom locations could not be loaded"))
            val records = response.toRecord()

            // Clearing the old data, writing the key and inserting the rows share one transaction.
            // The paging source therefore never sees an emptied table paired with a stale key, or
            // a half-written page.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("custom_locations")
                    customLocationRepository.deleteAll()
                }

                // The key is written even when the page is empty, and it always points one page
                // past the one just fetched.
                database.remoteKeyDao.insertOrReplace(RemoteKey("custom_locations", page + 1))

                if (records.isNotEmpty()) {
                    customLocationRepository.save(records)
                }
            }

            // An empty page is the only signal that the server has no more rows.
            MediatorResult.Success(endOfPaginationReached = records.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
