/*
 * Builds the Pager for one event's locations near a coordinate. Room's DAO is the paging source
 * that the UI reads, and the remote mediator fills those tables from the API. The mediator calls
 * insert and clear on this repository inside its own database transaction. Writes therefore go
 * only to the DAO, and the DAO's paging source picks up the changed rows.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.location.api.EventLocationApiService
import jp.co.bravoro.alligatorxx.modules.location.LatLng

@OptIn(ExperimentalPagingApi::class)
class EventLocationRepository @Inject constructor(
    private val database: Database,
    private val eventLocationApiService: EventLocationApiService,
) {
    /**
     * Each call creates a new Pager and mediator bound to the given latLng. A new location needs a
     * new call.
     */
    fun get(eventId: Int, latLng: LatLng) = Pager(
        config = PagingConfig(
            pageSize = EventLocationRepository.PAGE_SIZE,
            prefetchDistance = 20,
            enablePlaceholders = true,
            initialLoadSize = EventLocationRepository.PAGE_SIZE,
        ),
        initialKey = 1,
        remoteMediator = EventLocationRemoteMediator(
            eventId,
            latLng,
            this,
            eventLocationApiService,
            database,
        ),
        pagingSourceFactory = {
            database.eventLocationDao.get(eventId)
        }
    )

    /**
     * Stores each item's data row and all of its profile images flattened into one list.
     */
    fun insert(eventLocationUsers: List<EventLocation>) {
        database.eventLocationDao.insert(eventLocationUsers.map { it.data })
        database.eventLocationDao.insertProfileImages(eventLocationUsers.flatMap { it.profileImages })
    }

    fun clear(eventId: Int) {
        database.eventLocationDao.delete(eventId)
        database.eventLocationDao.deleteProfileImages(eventId)
    }

    companion object {
        /**
         * Used as both the page size and the initial load size, so the mediator's offset for page
         * n is 80*(n-1).
         */
        const val PAGE_SIZE = 80
    }
}
