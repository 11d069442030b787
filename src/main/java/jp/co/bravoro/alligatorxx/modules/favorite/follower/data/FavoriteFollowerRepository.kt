/*
 * Gives the UI a Pager whose items come from the Room follower table and are filled by
 * FavoriteFollowerRemoteMediator. The mediator calls back into this repository for deleteAll,
 * insert and setCount inside its own transaction. The stored follower count is exposed separately
 * as a Flow keyed by publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

import kotlinx.coroutines.flow.Flow

class FavoriteFollowerRepository @Inject constructor(
    private val database: Database,
    private val favoriteApiService: FavoriteApiService
) {
    @OptIn(ExperimentalPagingApi::class)
    fun get(
        publicKey: String,
        keyword: String?,
        sort: ListFilter.Sort?
    ): Pager<Int, FavoriteFollower> {
        // Each call builds a new mediator bound to this repository and the given filters. Initial
        // and later pages are both 80 items, which keeps the mediator's offset arithmetic uniform.
        return Pager(
            config = PagingConfig(
                pageSize = 80,
                prefetchDistance = 20,
                enablePlaceholders = true,
                initialLoadSize = 80
            ),
            initialKey = 1,
            remoteMediator = FavoriteFollowerRemoteMediator(
                publicKey,
                keyword,
                sort,
                this,
                favoriteApiService,
                database
            ),
            pagingSourceFactory = { database.favoriteFollowerDao.get() }
        )
    }

    /**
     * Clears users and their profile images together. The mediator calls this on refresh before
     * inserting fresh rows.
     */
    fun deleteAll() {
        database.favoriteFollowerDao.deleteAll()
        database.favoriteFollowerDao.deleteAllProfileImages()
    }

    /**
     * Stores each follower's data row and then all of their profile images, flattened into one
     * list.
     */
    fun insert(favoriteFollowers: List<FavoriteFollower>) {
        database.favoriteFollowerDao.insertUsers(favoriteFollowers.map { it.data })
        database.favoriteFollowerDao
            .insertProfileImages(favoriteFollowers.flatMap { it.profileImages })
    }

    /**
     * Stores the total for one publicKey. Observers of getCount for that key see the new value.
     */
    fun setCount(publicKey: String, count: Int) {
        database.favoriteFollowerDao.setCount(
            FavoriteFollowerCount(
                publicKey = publicKey,
                count = count
            )
        )
    }

    fun getCount(publicKey: String): Flow<FavoriteFollowerCount?> {
        return database.favoriteFollowerDao.getCount(publicKey)
    }
}
