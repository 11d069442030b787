/*
 * Pages followed footprints from the API into the Room database, for a paging source that reads
 * them back. Each load turns the load type into a page number and maps that page to an offset and
 * limit. It fetches that range, then in one transaction clears old rows on refresh, stores the
 * next page number under "footprint_follow" and inserts the items. Append depends on a key stored
 * by an earlier load.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class FootprintFollowRemoteMediator(
    private val repository: FootprintFollowRepository,
    private val apiService: FootprintFollowApiService,
    private val database: Database
) : RemoteMediator<Int, FootprintFollow>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FootprintFollow>
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Prepend is never fetched, so the list only grows forward.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("footprint_follow")
                    }
                    // With no stored key there is no next page, so append ends pagination.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }

            // The first page uses initialLoadSize; later pages follow it in steps of pageSize.
            val config = state.config
            val offset: Int
            val limit: Int
            if (page == 1) {
                offset = 0
                limit = config.initialLoadSize
            } else {
                // Example: with initialLoadSize 60 and pageSize 20, page 2 starts at offset 60 and
                // page 3 at offset 80.
                offset = config.initialLoadSize + (page - 2) * config.pageSize
                limit = config.pageSize
            }
            val response = apiService.get(offset, limit)
                ?: return MediatorResult.Error(IOException("footprint follows could not be loaded"))
            val items = response.follows

            database.withTransaction {
                // Clearing in the same transaction as the insert means readers never see the
                // emptied table between the old rows and the new ones.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("footprint_follow")
                    repository.delete()
                }

                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("footprint_follow", page + 1)
                )

                if (items.isNotEmpty()) repository.insert(items)
            }

            // An empty page ends pagination, though the next page number was still saved.
            MediatorResult.Success(items.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
