/*
 * Loads pages of album followers from the API into the Room database for the Paging library, and
 * keeps the next page number in a remote key row labelled "album_follower". REFRESH restarts at
 * page 1 and clears the old key and follower rows. APPEND resumes from the stored page, and
 * PREPEND ends at once. IO and HTTP failures are returned as MediatorResult.Error.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.album.follower.api.AlbumFollowerApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class AlbumFollowerRemoteMediator(
    private val repository: AlbumFollowerRepository,
    private val apiService: AlbumFollowerApiService,
    private val database: Database
) : RemoteMediator<Int, AlbumFollower>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AlbumFollower>
    ): MediatorResult {
        return try {
            val page: Int = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                // Only appending is supported, so a prepend request immediately reports that
                // pagination has ended.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKeys = database.withTransaction { database.remoteKeyDao.remoteKeyByQuery("album_follower") }
                    // Without a stored key there is no known next page, for example before any
                    // refresh has completed, so appending stops.
                    if (remoteKeys?.page == null) {
                        return MediatorResult.Success(true)
                    }
                    remoteKeys.page
                }
            }
            // The first page uses the initial load size, later pages follow it with the regular page size
            val offset: Int
            val limit: Int
            if (page == 1) {
                offset = 0
                limit = state.config.initialLoadSize
            } else {
                // For example, with initialLoadSize 60 and pageSize 20, page 2 gives offset 60 and
                // page 3 gives offset 80, each with limit 20.
                offset = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                limit = state.config.pageSize
            }
            val albumsResponse = apiService.get(offset, limit)
            // A null response is reported as an error, not as the end of pagination.
            if (albumsResponse == null) {
                MediatorResult.Error(IOException("album followers could not be loaded"))
            } else {
                val albums = albumsResponse.toEntity()

                // The clearing, the key write and the inserts share one transaction, so they are
                // applied together or not at all.
                database.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        database.remoteKeyDao.deleteByQuery("album_follower")
                        repository.delete()
                    }
                    // The key advances even when the page comes back empty; the Success result
                    // returned after this ends pagination in that case.
                    database.remoteKeyDao.insertOrReplace(
                        RemoteKey(
                            label = "album_follower",
                            page = page + 1
                        )
                    )
                    if (albums.isNotEmpty()) {
                        repository.insert(albums)
                    }
                }
                // An empty page is the only signal that the list has ended.
                MediatorResult.Success(endOfPaginationReached = albums.isEmpty())
            }
        } catch (exception: IOException) {
            // Only IOException and HttpException are turned into errors; any other exception
            // propagates to the caller.
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
