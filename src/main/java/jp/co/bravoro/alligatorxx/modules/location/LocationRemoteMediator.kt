/*
 * Fills the Room database with pages of geolocations fetched from the API around one fixed
 * latitude and longitude, for a pager of Location items. A refresh starts at page 1, an append
 * resumes from the page number saved under the "locations" remote key, and prepends are never
 * loaded. Each page is written in one transaction together with the next page number, so the key
 * and the stored rows change together.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.database.location.Geolocation
import jp.co.bravoro.alligatorxx.modules.database.location.Location
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.database.user.User
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class LocationRemoteMediator(
    private val latLng: LatLng,
    private var locationApiService: LocationApiService,
    var locationRepository: LocationRepository,
    val database: Database
) : RemoteMediator<Int, Location>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Location>
    ): MediatorResult {
        return try {
            // A missing stored key means no next page was recorded, so append ends there.
            val page = when (loadType) {
                LoadType.REFRESH ->
                    1
                LoadType.PREPEND ->
                    return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val storedPage: Int? = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("locations")?.page
                    }
                    storedPage ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val limit: Int
            val offset: Int
            // Page 1 takes initialLoadSize rows and later pages take pageSize rows each after it.
            // With initialLoadSize 30 and pageSize 10, page 2 gives offset 30 and page 3 gives
            // offset 40, each with limit 10.
            if (page == 1) {
                limit = state.config.initialLoadSize
                offset = 0
            } else {
                limit = state.config.pageSize
                offset = state.config.initialLoadSize + (page - 2) * state.config.pageSize
            }

            // A null response is reported as an error, not as the end of paging.
            val geolocationsResponse = locationApiService.getGeolocations(latLng.latitude, latLng.longitude, offset, limit)
                ?: return MediatorResult.Error(IOException("locations could not be loaded"))

            val geolocations = geolocationsResponse.data
    
            // An empty page ends pagination, but the key is still advanced below.
            val endOfPaginationReached = geolocations.isEmpty()
            database.withTransaction {
                // Refresh clears the key and the cached geolocations, users and profile images in
                // the same transaction as the new inserts, so old and new rows never mix.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("locations")
                    locationRepository.clearGeolocation()
                    locationRepository.clearUsers()
                    locationRepository.clearProfileImages()
                }
                
                // Saving page + 1 makes the next append request the following page.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("locations", page + 1)
                )
                
                if (geolocations.isNotEmpty()) {
                    val geolocationEntities = geolocations.map { Geolocation.convert(it) }
                    val userEntities = geolocations.map { User.convert(it) }
                    // flatMap is used because each geolocation can yield any number of profile
                    // images, while it yields exactly one geolocation and one user.
                    val profileImageEntities = geolocations.flatMap { ProfileImage.convert(it) }

                    locationRepository.insertGeolocations(geolocationEntities)
                    locationRepository.insertUsers(userEntities)
                    locationRepository.insertProfileImages(profileImageEntities)
                }
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            MediatorResult.Error(exception)
        }
    }
}
