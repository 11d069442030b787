/*
 * Loads album follows from the API page by page for Paging and stores them in Room through the
 * repository. The next page number is kept in a remote key row under "album_follow". A refresh
 * starts at page 1 and clears the old rows and key in the same transaction as the new insert. An
 * append resumes from the stored page, and a prepend never loads.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.album.follow.api.AlbumFollowApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import retrofit2.HttpException

@ExperimentalPagingApi
class AlbumFollowRemoteMediator(
    private val repository: AlbumFollowRepository,
    private val apiService: AlbumFollowApiService,
    private val database: Database,
     ) : RemoteMediator<Int, AlbumFollow>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AlbumFollow>,
    ): MediatorResult {
        try {
            val page: Int = when (loadType) {
                LoadType.REFRESH -> 1
                // Rows are only added at the end, so a prepend reports the start as reached
                // without making a request.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("album_follow")
                    }

                    if (remoteKey?.page != null) {
                        remoteKey.page
                    } else {
                        // With no stored key there is no known next page, so the append stops
                        // here.
                        return MediatorResult.Success(true)
                    }
                }
            }

            var loadSize = 0
            var offset = 0

            // The first page uses the initial load size; later pages follow it at the regular page size
            if (page == 1) {
                loadSize = state.config.initialLoadSize
            } else {
                // Later pages start where the larger first load ended. For example, with
                // initialLoadSize 60 and pageSize 20, page 3 gets offset 60 + 1 * 20 = 80 and size
                // 20.
                offset =
                    state.config.initialLoadSize + (page - 2) * state.config.pageSize
                loadSize = state.config.pageSize
            }

            apiService.get(offset, loadSize)?.let { response ->
                val entities = response.toEntity()

                database.withTransaction {
                    // Clearing happens in the same transaction as the insert, so readers never see
                    // the table emptied before the new page arrives.
                    if (loadType == LoadType.REFRESH) {
                        database.remoteKeyDao.deleteByQuery("album_follow")
                        repository.delete()
                    }
                    database.remoteKeyDao.insertOrReplace(
                        RemoteKey(
                            "album_follow",
                            page + 1
                        )
                    )
                    if (entities.isNotEmpty()) {
                        repository.insert(entities)
                    }
                }

                // An empty page ends appending even though the key has already advanced to page +
                // 1.
                return MediatorResult.Success(endOfPaginationReached = entities.isEmpty())
            }

            // A null response is reported as an error.
            return MediatorResult.Error(IOException("album follows could not be loaded"))


        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
