/*
 * Builds a Pager that reads an event's appeal followers from the database while the remote
 * mediator fetches more. The mediator calls this repository's insert and clear inside its own
 * transactions. Each follower is stored as its data row plus its profile images.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api.EventAppealFollowerApiService

class EventAppealFollowerRepository @Inject constructor(
    private val database: Database,
    private val eventAppealFollowerApiService: EventAppealFollowerApiService
) {
    companion object {
        /**
         * Also used as the initial load size, so every mediator offset is a multiple of 20.
         */
        const val PAGE_SIZE = 20
    }

    @OptIn(ExperimentalPagingApi::class)
    fun get(eventId: Int): Pager<Int, EventAppealFollower> {
        // The initial key 1 is separate from the page number that the mediator keeps in its remote
        // key.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE
            ),
            initialKey = 1,
            remoteMediator = EventAppealFollowerRemoteMediator(
                eventId,
                eventAppealFollowerApiService,
                this,
                database
            )
        ) {
            // A new source is built from the DAO each time the previous one is invalidated.
            database.eventAppealFollowerDao.get(eventId)
        }
    }

    /**
     * This opens no transaction itself; the mediator wraps it so that follower rows and their
     * images are written together.
     */
    fun insert(eventAppealFollowers: List<EventAppealFollower>) {
        database.eventAppealFollowerDao.insert(eventAppealFollowers.map(EventAppealFollower::data))
        database.eventAppealFollowerDao.insertProfileImages(eventAppealFollowers.flatMap(EventAppealFollower::profileImages))
    }

    /**
     * Profile images are deleted by event id as well, so a refresh leaves none of the event's old
     * images.
     */
    fun clear(eventId: Int) {
        database.eventAppealFollowerDao.delete(eventId)
        database.eventAppealFollowerDao.deleteProfileImages(eventId)
    }
}
