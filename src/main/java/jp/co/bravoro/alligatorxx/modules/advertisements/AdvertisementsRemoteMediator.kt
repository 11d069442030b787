/*
 * Fills the local advertisement table from the remote API for Paging, keeping a page number under
 * the "advertisements" remote key to know where the next append starts. A refresh restarts at page
 * 1, an append reads the saved page, and prepends are never loaded. Each successful load saves the
 * next page and inserts the fetched rows in one transaction, so the key and the stored data stay
 * in step.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.advertisements.api.AdvertisementsApiService
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement
import jp.co.bravoro.alligatorxx.modules.database.Database
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class AdvertisementsRemoteMediator(
    private val apiService: AdvertisementsApiService,
    private val repository: AdvertisementsRepository,
    private val database: Database
) : RemoteMediator<Int, Advertisement>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Advertisement>
    ): MediatorResult
    {
        try
        {
            var page = when (loadType)
            {
                LoadType.REFRESH ->
                {
                    1
                }

                LoadType.PREPEND ->
                {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND ->
                {
                    // With no saved key, an append reports the end of pagination instead of
                    // fetching.
                    database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("advertisements")
                    }?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // Page 1 reads initialLoadSize rows from offset 0, and later pages follow in pageSize
            // steps; for example, with initialLoadSize 60 and pageSize 20, page 3 gives offset 80
            // and limit 20.
            val (apiOffset, apiLimit) = if (page == 1)
            {
                0 to state.config.initialLoadSize
            }
            else
            {
                val offset = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                offset to state.config.pageSize
            }

            val response = apiService.get(
                offset = apiOffset,
                limit = apiLimit
            )

            if (response == null)
            {
                // A refresh with no response still clears the stored advertisements before the
                // error is returned.
                if (loadType == LoadType.REFRESH)
                {
                    repository.delete()
                }

                return MediatorResult.Error(IOException("advertisements could not be loaded"))
            }

            val data = response.data.map { it.toEntity() }

            database.withTransaction {
                val dao = database.remoteKeyDao
                val queryId = "advertisements"

                // On refresh, the old key and rows are cleared in the same transaction that writes
                // the new ones.
                if (loadType == LoadType.REFRESH)
                {
                    dao.deleteByQuery(queryId)
                    repository.delete()
                }

                // The next page is saved even when the response is empty, but an empty page also
                // ends pagination below.
                dao.insertOrReplace(RemoteKey(queryId, page + 1))

                if (data.isNotEmpty())
                {
                    repository.insert(data)
                }
            }

            // Only an empty page ends pagination; a short page that is not empty still allows
            // another append.
            return MediatorResult.Success(
                endOfPaginationReached = data.isEmpty()
            )
        }
        catch (e: IOException)
        {
            return MediatorResult.Error(e)
        }
        catch (e: HttpException)
        {
            return MediatorResult.Error(e)
        }
    }
}
