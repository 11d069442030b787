/*
 * Builds the Pager for custom locations around a coordinate. The Room paging source reads from the
 * local table, while the remote mediator fills that table from the API. The mediator calls back
 * into save and deleteAll, which keep location rows and their profile images written and cleared
 * together.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location.custom.api.CustomLocationApiService
import javax.inject.Inject

class CustomLocationRepository @Inject constructor(
    private val customLocationApiService: CustomLocationApiService,
    private val database: Database
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getPager(latLng: LatLng): Pager<Int, CustomLocation> {
        // The initial load size equals the page size, so the mediator's offsets reduce to skip =
        // (page - 1) * 80.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 20,
                initialLoadSize = PAGE_SIZE
            ),
            initialKey = 1,
            remoteMediator = CustomLocationRemoteMediator(
                latLng,
                customLocationApiService,
                this,
                database
            )
        ) {
            // This factory returns a new PagingSource each time Paging invalidates the previous
            // one after a database write.
            database.customLocationDao.getPagingSource()
        }
    }

    suspend fun save(customLocations: List<CustomLocation>) {
        database.customLocationDao.save(customLocations.map { it.customLocation })
        // Images from every location are merged into one list and saved in a single call.
        database.customLocationDao.saveProfileImages(customLocations.flatMap { it.profileImages })
    }

    suspend fun deleteAll() {
        // Profile images are cleared as well, so none remain for locations that were deleted.
        database.customLocationDao.deleteAll()
        database.customLocationDao.deleteProfileImages()
    }

    companion object {
        const val PAGE_SIZE = 80
    }
}
