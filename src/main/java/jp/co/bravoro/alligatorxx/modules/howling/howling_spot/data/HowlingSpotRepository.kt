/*
 * Serves howling spots as paged data: the Pager reads pages from the local database, while
 * HowlingSpotRemoteMediator gets this repository, the API service and the database to refill it
 * from the network. The delete and insert methods write the tables it reads.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.HowlingSpotApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class HowlingSpotRepository @Inject constructor(
    private val apiService: HowlingSpotApiService,
    private val database: Database
) {

    /**
     * Each call builds a new Pager and mediator for the given location and filters. The first load
     * asks for 20 items, later pages PAGE_SIZE (20), prefetching 5 items from an edge.
     */
    fun getPager(latLng: LatLng, howlingFilter: Int, locationHowlingType: Int): Pager<Int, HowlingSpot> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize =20
            ),
            remoteMediator = HowlingSpotRemoteMediator(latLng, howlingFilter, locationHowlingType, this, apiService, database)
        ) {
            database.howlingSpotDao.getPagingSource()
        }

    }

    /**
     * Clears all users and images, then calls resetUsersTable. The overload below does the same
     * for one publicKey.
     */
    suspend fun delete() {
        database.howlingSpotDao.deleteUsers()
        database.howlingSpotDao.deleteImages()
        database.howlingSpotDao.resetUsersTable()
    }

    suspend fun delete(publicKey: String) {
        database.howlingSpotDao.deleteUser(publicKey)
        database.howlingSpotDao.deleteImages(publicKey)
        database.howlingSpotDao.resetUsersTable()
    }

    /**
     * Inserts each spot's data row, then every spot's profileImages flattened into one list.
     */
    suspend fun insert(howlingSpots: List<HowlingSpot>) {
        database.howlingSpotDao.insertUsers(howlingSpots.map { it.data })
        database.howlingSpotDao.insertProfileImages(howlingSpots.flatMap { it.profileImages })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
