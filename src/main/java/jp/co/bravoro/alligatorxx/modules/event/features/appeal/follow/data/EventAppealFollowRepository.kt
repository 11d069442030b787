/*
 * Builds the Pager for one event's follow list. It pairs a paging source from the DAO with a
 * remote mediator that fills the same tables from the API. It also supplies the insert and clear
 * steps the mediator runs inside its transaction. Each entity is split into a data row and profile
 * image rows, and these are written and deleted together.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api.EventAppealFollowApiService
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class EventAppealFollowRepository @Inject constructor(
    private val database: Database,
    private val eventAppealFollowApiService: EventAppealFollowApiService
) {
    companion object {
        /**
         * Used as both page size and initial load size, which keeps the mediator's offsets at
         * multiples of 20.
         */
        const val PAGE_SIZE = 20
    }

    fun get(eventId: Int): Pager<Int, EventAppealFollow> {
        val pagingConfig = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = true,
            prefetchDistance = 5,
            initialLoadSize = PAGE_SIZE
        )
        // Paging calls this lambda again for a fresh source after each invalidation, so it must
        // build a new one every time.
        val pagingSourceFactory = { database.eventAppealFollowDao.get(eventId) }
        return Pager(
            config = pagingConfig,
            initialKey = 1,
            remoteMediator = EventAppealFollowRemoteMediator(
                eventId = eventId,
                eventAppealFollowApiService = eventAppealFollowApiService,
                eventAppealFollowRepository = this,
                database = database
            ),
            pagingSourceFactory = pagingSourceFactory
        )
    }

    /**
     * This method opens no transaction of its own and relies on the caller's transaction to keep
     * both inserts together.
     */
    fun insert(eventAppealFollows: List<EventAppealFollow>) {
        database.eventAppealFollowDao.insert(
            eventAppealFollows.map {
                it.data
            }
        )
        database.eventAppealFollowDao.insertProfileImages(
            eventAppealFollows.flatMap {
                it.profileImages
            }
        )
    }

    /**
     * Only rows and profile images for the given event are removed.
     */
    fun clear(eventId: Int) {
        database.eventAppealFollowDao.delete(eventId)
        database.eventAppealFollowDao.deleteProfileImages(eventId)
    }
}
