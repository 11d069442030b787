/*
 * Fills the Room database with footprint followers fetched page by page from the API, so the
 * repository's paging source reads only local rows. The next page number is stored as a RemoteKey
 * labelled "footprint_follower": a refresh clears the stored data and starts at page 1, each
 * successful load saves page + 1, and an append reads that saved value back.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.footprint.follower.api.FootprintFollowerApiService
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class FootprintFollowerRemoteMediator(
    val repository: FootprintFollowerRepository,
    private val apiService: FootprintFollowerApiService,
    val database: Database,
) : RemoteMediator<Int, FootprintFollower>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FootprintFollower>
    ): MediatorResult {
        try {
            // Prepend is reported as finished, so rows are only ever added after the first page.
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("footprint_follower")
                    }
                    // Without a stored key, no refresh has saved a page yet, so the append ends
                    // instead of guessing one.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // Turns the page number into a start index and a count. With the repository's
            // initialLoadSize 20 and pageSize 20, page 3 starts at 20 + (3 - 2) * 20 = 40 and asks
            // for 20 items.
            val page_size = if (page == 1) {
                val loadSize = state.config.initialLoadSize
                0 to loadSize
            } else {
                val startIndex = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                val loadSize = state.config.pageSize
                startIndex to loadSize
            }
            val response = apiService.get(page_size.first, page_size.second)


            // A null response becomes a load error and leaves the stored rows and key unchanged.
            if (response == null) {
                return MediatorResult.Error(IOException("footprint followers could not be loaded"))
            }

            // Clearing, the key update and the insert share one transaction, so the paging source
            // sees either the old rows or the new ones.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("footprint_follower")
                    repository.delete()
                }
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(label = "footprint_follower", page = page + 1)
                )
                if (response.followers.isNotEmpty()) {
                    repository.insert(response.followers)
                }
            }

            // An empty page ends pagination, though the key has still moved on by one.
            return MediatorResult.Success(endOfPaginationReached = response.followers.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

}
