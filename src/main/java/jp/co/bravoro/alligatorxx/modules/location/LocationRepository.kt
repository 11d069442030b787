/*
 * Builds the paged location feed and supplies the database writes and clears that fill it. Pages
 * are always read from the database's location paging source. LocationRemoteMediator receives the
 * coordinates, the API service, this repository and the database, and fetches the remote data. The
 * insert and clear methods here are the database side of that flow.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.location.Geolocation
import jp.co.bravoro.alligatorxx.modules.database.location.Location
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.database.user.User
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService

class LocationRepository @Inject constructor(
    private val database: Database,
    private val locationApiService: LocationApiService
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getLocationPager(
        latLng: LatLng
    ): Pager<Int, Location> {
        // The factory supplies a new paging source each time the old one is invalidated. With
        // prefetchDistance 20 and pages of 80, the next load starts when 20 unseen items remain.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 20,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE
            ),
            initialKey = 1,
            remoteMediator = LocationRemoteMediator(latLng, locationApiService, this, database),
            pagingSourceFactory = { database.locationDao.getPagingSource() }
        )
    }

    fun insertGeolocations(geolocations: List<Geolocation>){
        database.geolocationDao.save(geolocations)
    }
    fun clearGeolocation(){
        database.geolocationDao.deleteAll()
        // Runs only after all rows are deleted, so the table is empty when it is reset.
        database.geolocationDao.resetTable()
    }
    /**
     * Unlike the other inserts, this one accepts a null list and hands it to the DAO as is.
     */
    fun insertUsers(users: List<User>?){
        database.userDao.save(users)
    }
    fun clearUsers() {
        database.userDao.deleteAll()
    }
    fun insertProfileImages(profileImages: List<ProfileImage>){
        database.profileImagesDao.save(profileImages)
    }
    fun clearProfileImages() {
        database.profileImagesDao.deleteAll()
    }
    companion object {
        const val PAGE_SIZE = 80
    }
}
