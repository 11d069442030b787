/*
 * Serves howlings as a paged list read from the local database. A remote mediator gets the
 * location, filter and type values, this repository, the API service and the database so it can
 * load pages into that same store.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import javax.inject.Inject

class HowlingRepository @Inject constructor(
    private val apiService: HowlingApiService,
    private val database: Database
) {


    @OptIn(ExperimentalPagingApi::class)
    fun getPager(
        latLng: LatLng,
        howlingFilter: Int,
        locationHowlingType: Int
    ): Pager<Int, Howling> {
        // Each page, including the first, is 20 items. prefetchDistance is 20 / 4 = 5 by integer
        // division, so the next load starts when the list is 5 items from a loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 4,
                enablePlaceholders = true
            ),
            remoteMediator = HowlingRemoteMediator(
                latLng,
                howlingFilter,
                locationHowlingType,
                this,
                apiService,
                database
            ),
            pagingSourceFactory = {
                database.howlingDao.getPagingSource()
            }
        )
    }

    suspend fun delete() {
        database.howlingDao.deleteUsers()
        database.howlingDao.deleteImages()
        database.howlingDao.resetUsersTable()
    }

    suspend fun delete(publicKey: String) {
        database.howlingDao.deleteUser(publicKey)
        database.howlingDao.deleteImages(publicKey)
    }

    /**
     * User rows and profile images are inserted separately. Images from every howling are
     * flattened into one list, so howlings with no images add nothing.
     */
    suspend fun insert(howlings: List<Howling>) {
        database.howlingDao.insertUsers(howlings.map { it.data })
        database.howlingDao.insertProfileImages(howlings.flatMap { it.profileImages })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
