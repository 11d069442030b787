/*
 * Builds a Pager for location spots around a given position and handles the writes and deletes of
 * spot rows and their profile images. The pager reads only from the DAO's local paging source. The
 * remote mediator it creates fetches pages from the API and calls back into save and deleteAll on
 * this same repository.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_spot.api.LocationSpotApiService

class LocationSpotRepository @Inject constructor(
    private val locationSpotApiService: LocationSpotApiService,
    private val database: Database,
) {
    companion object {
        /**
         * Used for both the initial load and later pages, so the mediator's offsets advance in
         * equal steps of 80.
         */
        const val PAGE_SIZE = 80
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getPager(latLng: LatLng): Pager<Int, LocationSpot> {
        val config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE / 4,
            initialLoadSize = PAGE_SIZE
        )

        return Pager(
            config = config,
            initialKey = 1,
            remoteMediator = LocationSpotRemoteMediator(
                latLng = latLng,
                locationSpotApiService = locationSpotApiService,
                locationSpotRepository = this,
                database = database
            ),
            pagingSourceFactory = { database.locationSpotDao.getPagingSource() }
        )
    }

    suspend fun save(locationSpots: List<LocationSpot>) {
        // Spot rows are saved first, then every spot's profile images are merged into one list and
        // saved together.
        database.locationSpotDao.save(locationSpots.map { it.data })
        database.locationSpotDao.saveProfileImages(locationSpots.flatMap { it.profileImages })
    }

    /**
     * Removes both the spots and their images; the mediator calls this inside its refresh
     * transaction.
     */
    suspend fun deleteAll() {
        database.locationSpotDao.deleteAll()
        database.locationSpotDao.deleteProfileImages()
    }
}
