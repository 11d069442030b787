/*
 * Wraps the Room database for the favorite follow list. It builds a Pager whose items come from
 * the local table while the mediator fills that table from the API. It also provides the delete,
 * insert and count writes that the mediator calls inside its transaction. Users and their profile
 * images sit in separate tables, so each delete and insert here touches both.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import kotlinx.coroutines.flow.Flow

class FavoriteFollowRepository @Inject constructor(
    private val database: Database,
    private val favoriteApiService: FavoriteApiService
) {

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun get(publicKey: String, keyword: String?, sort: ListFilter.Sort?): Pager<Int, FavoriteFollow> {
        // The initial load and page size are both 80, so the mediator's start index works out to
        // (page - 1) * 80. Each call builds a new mediator that captures this keyword and sort.
        return Pager(
            config = PagingConfig(pageSize = 80, prefetchDistance = 20, enablePlaceholders = true, initialLoadSize = 80),
            initialKey = 1,
            remoteMediator = FavoriteFollowRemoteMediator(publicKey, keyword, sort, this, favoriteApiService, database),
            pagingSourceFactory = {
                database.favoriteFollowDao.get()
            }
        )
    }

    fun deleteAll() {
        database.favoriteFollowDao.deleteAll()
        database.favoriteFollowDao.deleteAllProfileImages()
    }

    /**
     * The profile images of all users are flattened into one list and inserted in one call.
     */
    fun insert(favoriteFollows: List<FavoriteFollow>) {
        database.favoriteFollowDao.insertUsers(favoriteFollows.map { it.data })
        database.favoriteFollowDao.insertProfileImages(favoriteFollows.flatMap { it.profileImages })
    }

    fun setCount(publicKey: String, count: Int) {
        database.favoriteFollowDao.setCount(
            FavoriteFollowCount(publicKey = publicKey, count = count)
        )
    }

    fun getCount(publicKey: String): Flow<FavoriteFollowCount?> {
        return database.favoriteFollowDao.getCount(publicKey)
    }

    fun delete(publicKey: String) {
        database.favoriteFollowDao.delete(publicKey)
        database.favoriteFollowDao.deleteProfileImages(publicKey)
    }
}
