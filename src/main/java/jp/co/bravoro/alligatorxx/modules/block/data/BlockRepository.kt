/*
 * Builds the paged list of blocked users, which always reads from the local database while
 * BlockRemoteMediator is given this repository and the API service to fill it. The insert, clear
 * and remove methods write to that same store, so the paging source sees each change.
 */
package jp.co.bravoro.alligatorxx.modules.block.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import javax.inject.Inject

class BlockRepository @Inject constructor(
    private val database: Database,
    private val blockApiService: BlockApiService
) {
    /**
     * Each call makes a new Pager that starts at key 1, loads twenty rows at first and per page,
     * and shows placeholders for rows not yet loaded.
     */
    fun get(): Pager<Int, Block> {
        @OptIn(androidx.paging.ExperimentalPagingApi::class)
        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                //prefetchDistance は画面に表示されているアイテムより下部に下記の数字以下になるとデータがリロードされる。
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE
            ),
            initialKey = 1,
            remoteMediator = BlockRemoteMediator(
                blockApiService = blockApiService,
                blockRepository = this,
                database = database
            ),
            pagingSourceFactory = { database.blockDao.get() }
        )
    }

    suspend fun insert(blockUsers: List<Block>) =
        database.blockDao.run {
            // Each Block gives one user row and any number of image rows, and the image lists are
            // flattened into a single insert.
            insertUsers(blockUsers.map { it.data })
            insertProfileImages(blockUsers.flatMap { it.profileImages })
        }


    suspend fun clear() =
        database.blockDao.run {
            // Users and profile images are both emptied in one call, so neither table keeps rows
            // after a clear.
            deleteAll()
            deleteProfileImages()
        }

    suspend fun remove(blockFollow: Block) {
        // The row is matched by the user's publicKey alone, not by the whole Block.
        database.blockDao.delete(blockFollow.data.publicKey)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
