/*
 * Fills the local favorite follow tables from the paged API so that the pager can read them from
 * Room. The next page number lives in one remote key row under the query name "favorite_follow".
 * An append reads that row, and every successful fetch overwrites it. A refresh first clears that
 * key and all stored follows, then inserts page 1.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data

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

@ExperimentalPagingApi
class FavoriteFollowRemoteMediator @Inject constructor(
    private val publicKey: String,
    private val keyword: String?,
    private val sort: ListFilter.Sort?,
    private val favoriteFollowRepository: FavoriteFollowRepository,
    private val favoriteApiService: FavoriteApiService,
    private val database: Database
) : RemoteMediator<Int, FavoriteFollow>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FavoriteFollow>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Prepend is never fetched, because paging only moves forward from page 1.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )
                LoadType.APPEND -> {
                    val remoteKeys = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("favorite_follow")
                    }
                    // With no stored key, appending stops instead of refetching from the start.
                    if (remoteKeys?.page == null) {
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    }
                    remoteKeys.page
                }
            }
            // For example, with both sizes at 80, page 3 starts at 80 + (3 - 2) * 80 = 160 and
            // asks for 80 rows.
            val loadSize = if (page == 1) state.config.initialLoadSize else state.config.pageSize
            // The first page uses initialLoadSize, every later page uses pageSize
            val startIndex = if (page == 1) 0
                else state.config.initialLoadSize + ((page - 2) * state.config.pageSize)

            // A null response body becomes an IOException error result rather than a thrown
            // exception.
            val favoriteFollowResponse = favoriteApiService.getFollows(
                startIndex,
                loadSize,
                keyword,
                sort
            ) ?: return MediatorResult.Error(IOException("favorite follows could not be loaded"))
            val users = favoriteFollowResponse.favoriteFollows

            // One transaction keeps the clear, the new key, the rows and the count consistent for
            // the paging source that reads these tables.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("favorite_follow")
                    favoriteFollowRepository.deleteAll()
                }

                // The key advances even when the page is empty, but the empty-page result below
                // stops further appends anyway.
                val nextPage = page + 1
                database.remoteKeyDao.insertOrReplace(RemoteKey("favorite_follow", nextPage))
                if (users.isNotEmpty()) {
                    favoriteFollowRepository.insert(users)
                }
                // The stored count is left unchanged when the response omits it.
                favoriteFollowResponse.count?.let {
                    favoriteFollowRepository.setCount(publicKey, it)
                }
            }

            return MediatorResult.Success(
                endOfPaginationReached = users.isEmpty()
            )
        } catch (exception: IOException) {
            // Only I/O and HTTP failures become error results, and any other exception propagates.
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
