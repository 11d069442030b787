/*
 * Fetches location spots near one position from the API page by page and stores them in the Room
 * database, from which Paging reads the list. A single remote key stored under the query name
 * "location_spot_users" holds the next page number. A refresh starts again at page 1 and clears
 * the stored spots and the key first. An append reads its page from that key. Each fetched page is
 * turned into records, and the key update and the saves then run in one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_spot.api.LocationSpotApiService
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class LocationSpotRemoteMediator(
    private val latLng: LatLng,
    private val locationSpotApiService: LocationSpotApiService,
    val locationSpotRepository: LocationSpotRepository,
    val database: Database,
) : RemoteMediator<Int, LocationSpot>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, LocationSpot>
    ): MediatorResult {
        return try {
            val page: Int = when (loadType) {
                LoadType.REFRESH -> 1
                // Items are only ever added at the end of the list, so a prepend ends at once
                // without loading.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("location_spot_users")
                    }

                    // If no key is stored, append reports the end of the list instead of guessing
                    // a page.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }

            val offset: Int
            val limit: Int
            var locationSpots: List<LocationSpot>

            if (page == 1) {
                offset = 0
                limit = state.config.initialLoadSize
            } else {
                limit = state.config.pageSize
                // Page 1 holds initialLoadSize items and every later page holds pageSize items.
                // For example, with both set to 80, page 3 starts at 80 + 80 * 1 = 160.
                offset = state.config.initialLoadSize + limit * (page - 2)
            }

            locationSpots = locationSpotApiService.get(latLng.latitude, latLng.longitude, offset, limit).let { response ->
                if (response == null) {
                    // A null response is reported as an error, not as the end of the list.
                    return MediatorResult.Error(IOException("location spot users could not be loaded"))
                } else {
                    response.toRecord()
                }
            }

            // Clearing, the key update and the save run in one transaction, so the stored rows and
            // the next page number always change together.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("location_spot_users")
                    locationSpotRepository.deleteAll()
                }

                // The key moves to page + 1 even when the page came back empty.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("location_spot_users", page + 1)
                )

                if (locationSpots.isNotEmpty()) {
                    locationSpotRepository.save(locationSpots)
                }
            }.let {
                // An empty page marks the end of pagination.
                MediatorResult.Success(locationSpots.isEmpty())
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
