/*
 * Hands out a Pager whose list comes from the Room paging source while
 * FootprintFollowerRemoteMediator refills the database. It also provides the delete and insert
 * steps that the mediator runs inside its transaction.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.footprint.follower.api.FootprintFollowerApiService

class FootprintFollowerRepository @Inject constructor(
    private val apiService: FootprintFollowerApiService,
    private val database: Database,
) {
    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Each access builds a new Pager and mediator. Because initialLoadSize equals pageSize, every
     * request the mediator makes is for 20 items.
     */
    @ExperimentalPagingApi
    val pager: Pager<Int, FootprintFollower>
        get() = Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 5, enablePlaceholders = true, initialLoadSize = 20),
            remoteMediator = FootprintFollowerRemoteMediator(this, apiService, database),
        ) {
            database.footprintFollowerDao.getPagingSource()
        }

    /**
     * Runs on refresh: followers and their profile images are removed before resetFollowersTable
     * is called.
     */
    suspend fun delete() {
        database.footprintFollowerDao.deleteAll()
        database.footprintFollowerDao.deleteProfileImages()
        database.footprintFollowerDao.resetFollowersTable()
    }

    /**
     * Splits each follower into its footprint row and its profile images, writing all footprints
     * before any image.
     */
    suspend fun insert(footprintFollowers: List<FootprintFollower>) {
        database.footprintFollowerDao.insert(footprintFollowers.map{it.footprint})
        database.footprintFollowerDao.insertProfileImages(footprintFollowers.flatMap{it.profileImages})
    }
}
