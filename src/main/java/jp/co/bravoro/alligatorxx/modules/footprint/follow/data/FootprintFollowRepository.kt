/*
 * Builds a Paging 3 pager for follow footprints and offers writes that keep footprints and their
 * profile images together in the local database. Pages always come from the DAO's paging source. A
 * remote mediator, given this repository, the API service and the database, fills that database
 * from the network. The bulk delete clears rows and images before resetting the follows table.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService

class FootprintFollowRepository @Inject constructor(
    private val apiService: FootprintFollowApiService,
    private val database: Database,
) {
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun getPager(): Pager<Int, FootprintFollow> {

        // The first load is one page of 20, and loading starts again when 5 items remain. With
        // placeholders on, unloaded rows appear as nulls instead of shortening the list.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE),
            remoteMediator = FootprintFollowRemoteMediator(this, apiService, database),
            pagingSourceFactory = { database.footprintFollowDao.getPagingSource() }
        )
    }

    /**
     * Both the footprint row and its images are deleted by the footprint's public key.
     */
    suspend fun delete(footprintFollow: FootprintFollow) {
        database.footprintFollowDao.delete(footprintFollow.footprint.publicKey)
        database.footprintFollowDao.deleteProfileImage(footprintFollow.footprint.publicKey)
    }

    suspend fun delete() {
        database.footprintFollowDao.deleteAll()
        database.footprintFollowDao.deleteProfileImages()
        database.footprintFollowDao.resetFollowsTable()
    }

    suspend fun insert(footprintFollow: FootprintFollow) {
        database.footprintFollowDao.insert(footprintFollow.footprint)
        database.footprintFollowDao.insertProfileImages(footprintFollow.profileImages)
    }

    suspend fun insert(footprintFollows: List<FootprintFollow>) {
        database.footprintFollowDao.insert(footprintFollows.map { it.footprint })
        // Each follow's image list is flattened into one list, so all images go into a single DAO
        // call.
        database.footprintFollowDao.insertProfileImages(footprintFollows.map { it.profileImages }.flatten())
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
