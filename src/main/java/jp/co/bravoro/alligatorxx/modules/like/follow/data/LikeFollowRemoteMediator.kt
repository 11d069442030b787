/*
 * Fills the Room database with pages of followed users from the like API so that a Pager can read
 * them locally. The next page number is kept as a remote key stored under "like_follow". A refresh
 * starts again at page 1 and clears the stored follows and that key. An append reads the stored
 * key, and a prepend always reports the end of the list. Each page's rows, next key and count are
 * written in one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService

import retrofit2.HttpException

@ExperimentalPagingApi
class LikeFollowRemoteMediator @Inject constructor(
    private val publicKey: String,
    private val likeFollowRepository: LikeFollowRepository,
    private val likeApiService: LikeApiService,
    private val database: Database
) : RemoteMediator<Int, LikeFollow>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, LikeFollow>
    ): MediatorResult {
        return try {

            val page = when(loadType) {

                LoadType.REFRESH -> {
                    1
                }

                LoadType.PREPEND -> return MediatorResult.Success(true)

                LoadType.APPEND -> {

                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("like_follow")
                    }

                    // If no key is stored, no page has been saved since the last clear, so an
                    // append reports the end of the list.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }

            }

            // First page uses the initial load size, later pages follow it in steps of pageSize
            val params = if(page == 1) {
                Pair(0, state.config.initialLoadSize)
            } else {
                // With initialLoadSize 80 and pageSize 80, page 3 starts at offset 80 + 1 * 80 =
                // 160 and loads 80 rows.
                Pair(state.config.initialLoadSize + (page - 2) * state.config.pageSize, state.config.pageSize)
            }

            val response = likeApiService.getFollows(params.first, params.second)

            // A null body is reported as an error, not as the end of the list.
            response ?: return MediatorResult.Error(IOException("like follows could not be loaded"))

            val follows = response.likeFollows

            database.withTransaction {

                // The clear happens in the same transaction as the new insert, so the list is
                // never shown empty between the two steps.
                if(loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("like_follow")
                    likeFollowRepository.deleteAll()
                }

                // The next key is saved even when the page came back empty.
                database.remoteKeyDao.insertOrReplace(RemoteKey("like_follow", page + 1))

                if(follows.isNotEmpty()) {
                    likeFollowRepository.insert(follows)
                }

                response.count?.let {
                    likeFollowRepository.setCount(publicKey, it)
                }

            }

            // An empty page ends pagination, so no further append is made.
            MediatorResult.Success(follows.isEmpty())
        }catch(e: IOException) {
            MediatorResult.Error(e)
        }catch(e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
