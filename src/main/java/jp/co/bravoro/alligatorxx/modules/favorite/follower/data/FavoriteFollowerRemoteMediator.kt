/*
 * Loads follower pages from the favorite API into the Room database for a Paging pager, which then
 * reads them back from the database. The PREPEND case ends at once. REFRESH starts at page 1.
 * APPEND continues from the page number stored under the remote key "favorite_follower". Each
 * successful fetch runs in one database transaction that clears old data on refresh, stores the
 * next page number, inserts the followers and records the total count under publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class FavoriteFollowerRemoteMediator @Inject constructor(
    val publicKey: String,
    private val keyword: String?,
    private val sort: ListFilter.Sort?,
    val favoriteFollowerRepository: FavoriteFollowerRepository,
    private val favoriteApiService: FavoriteApiService,
    val database: Database
) : RemoteMediator<Int, FavoriteFollower>()
{
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FavoriteFollower>
    ): MediatorResult {
        return try {
            // Page numbers start at 1, and APPEND uses the value that the previous load stored.
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("favorite_follower")
                    }
                    // A missing key means no load has recorded a next page yet, so append reports
                    // the end of the data.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }
            // The first page has its own size, so later offsets skip it. With initialLoadSize 80
            // and pageSize 80, page 3 gives offset 80 + 1*80 = 160 and size 80.
            val (offset, size) = if (page == 1) {
                Pair(0, state.config.initialLoadSize)
            } else {
                Pair(
                    state.config.initialLoadSize + (page - 2) * state.config.pageSize,
                    state.config.pageSize
                )
            }
            // Fetch favoriteFollowers
            val favoriteFollowersResponse =
                favoriteApiService.getFollowers(offset, size, keyword, sort)
                    ?: return MediatorResult.Error(IOException("favorite followers could not be loaded"))
            val favoriteFollowers = favoriteFollowersResponse.favoriteFollowers
            // The transaction makes the delete, key update and inserts appear together to the
            // database-backed paging source.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("favorite_follower")
                    favoriteFollowerRepository.deleteAll()
                }
                // The next page number is stored even when this page is empty.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("favorite_follower", page + 1)
                )
                if (favoriteFollowers.isNotEmpty()) {
                    favoriteFollowerRepository.insert(favoriteFollowers)
                }
                favoriteFollowersResponse.count?.let {
                    favoriteFollowerRepository.setCount(publicKey, it)
                }
            }
            // An empty page marks the end of pagination. A non-empty page lets further appends
            // run.
            MediatorResult.Success(favoriteFollowers.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
