/*
 * Pages the like-follower list from the API into the Room database, where the paging source reads
 * it. Each load works out a page number, turns it into an offset and limit, and fetches that
 * slice. In one transaction it then stores the rows, the next page number under the
 * "like_follower" remote key and the reported count. A refresh restarts at page 1 and first clears
 * the stored key and rows, while an append resumes from the stored key.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data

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
class LikeFollowerRemoteMediator @Inject constructor(
    private val publicKey: String,
    private val likeFollowerRepository: LikeFollowerRepository,
    private val likeApiService: LikeApiService,
    private val database: Database,
) : RemoteMediator<Int, LikeFollower>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, LikeFollower>): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Refresh always starts at page 1, so there is nothing before it to load.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey =
                        database.withTransaction { database.remoteKeyDao.remoteKeyByQuery("like_follower") }
                    // With no stored key, no refresh has completed yet, so appending stops.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // The first page is loaded with initialLoadSize, every later page with pageSize.
            val offset = if (page == 1) {
                0
            } else {
                val initialLoadSize = state.config.initialLoadSize
                val pageSize = state.config.pageSize
                // Page 2 starts right after the first load. With both sizes at 80, page 3 starts
                // at 80 + 1 * 80 = 160.
                initialLoadSize + (page - 1).dec() * pageSize
            }

            val limit = if (page == 1) state.config.initialLoadSize else state.config.pageSize
            // A null response is reported as an error, not as the end of the list.
            val response = likeApiService.getFollowers(offset, limit) ?: return MediatorResult.Error(IOException("like followers could not be loaded"))
            val likeFollowers = response.likeFollowers

            // Clearing and inserting in one transaction keeps readers from seeing an empty table
            // between the two steps.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("like_follower")
                    likeFollowerRepository.deleteAll()
                }

                val nextPage = page + 1
                database.remoteKeyDao.insertOrReplace(RemoteKey("like_follower", nextPage))

                if (likeFollowers.isNotEmpty()) {
                    likeFollowerRepository.insert(likeFollowers)
                }

                // A null count leaves the stored count as it was.
                response.count?.let { count ->
                    likeFollowerRepository.setCount(publicKey, count)
                }
            }
            // An empty page ends appending, and network and HTTP failures are returned as errors.
            MediatorResult.Success(endOfPaginationReached = likeFollowers.isEmpty())
        } catch (io: IOException) {
            MediatorResult.Error(io)
        } catch (http: HttpException) {
            MediatorResult.Error(http)
        }
    }
}
