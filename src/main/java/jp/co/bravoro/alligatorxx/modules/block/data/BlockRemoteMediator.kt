/*
 * Fills the local block cache from the server, page by page, for Paging. REFRESH restarts at page
 * 1 and wipes both the cache and the stored key. APPEND reads the next page number kept under the
 * "block_follow" remote key, and PREPEND never loads. Each page's writes and its key update run in
 * one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.block.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class BlockRemoteMediator(
    private val blockApiService: BlockApiService,
    private val blockRepository: BlockRepository,
    private val database: Database
): RemoteMediator<Int, Block>(){
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Block>
    ): MediatorResult {
        try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("block_follow")
                    }
                    // No stored key means no page has been saved yet, so appending stops.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // The first page uses initialLoadSize; later pages follow it at pageSize each.
            val (offset, limit) = when (loadKey) {
                1 -> 0 to state.config.initialLoadSize
                else -> {
                    // Example: with initialLoadSize 60, pageSize 20 and loadKey 3, the offset is
                    // 60 + 1*20 = 80 and the limit is 20.
                    val offset = state.config.initialLoadSize + (loadKey - 2) * state.config.pageSize
                    val limit = state.config.pageSize
                    offset to limit
                }
            }

            val response = blockApiService.get(offset, limit)
            // A null response becomes a load error and leaves the cache untouched.
            if (response === null) {
                return MediatorResult.Error(IOException("blocks could not be loaded"))
            }

            database.withTransaction {

                // Because the clear happens inside the same transaction as the insert, the wipe
                // and the new first page commit together.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("block_follow")
                    blockRepository.clear()
                }

                // The next page number is stored even when this page came back empty.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("block_follow", loadKey + 1)
                )

                if (response.data.isNotEmpty()) {
                    val blocks = response.toEntity()
                    blockRepository.insert(blocks)
                }
            }

            // Only an empty page ends pagination. Any non-empty page, even a short one, lets
            // another APPEND run.
            return MediatorResult.Success(endOfPaginationReached = response.data.isEmpty())
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
