/*
 * Fills the local helps table from the API as Paging asks for more rows, keeping the next page
 * number in a remote key labelled "helps". REFRESH fetches page 1 and, in one transaction, clears
 * old rows and keys before saving. APPEND fetches whatever page the key holds. PREPEND never
 * fetches. Page numbers turn into offsets from the config's initial load size and page size.
 */
package jp.co.bravoro.alligatorxx.modules.help.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.help.api.HelpApiService
import retrofit2.HttpException

@ExperimentalPagingApi
class HelpRemoteMediator(
    private val helpApiService: HelpApiService,
    private val helpRepository: HelpRepository,
    private val database: Database
) :
    RemoteMediator<Int, Help>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Help>): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Nothing comes before the first page, so prepend reports the end at once.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                // With no stored key, no load has saved a next page yet, so append stops.
                LoadType.APPEND -> database.withTransaction { database.remoteKeyDao.remoteKeyByQuery("helps") }?.page
                    ?: return MediatorResult.Success(true)
            }
            val offset: Int
            val limit: Int
            if (page == 1) {
                offset = 0
                limit = state.config.initialLoadSize
            } else {
                // Example: initialLoadSize 20, pageSize 20 and page 3 give offset 20 + 1*20 = 40
                // and limit 20.
                offset = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                limit = state.config.pageSize
            }
            // A null response (an error status or a failed call) is reported as an error and leaves
            // the cache unchanged.
            val helps = helpApiService.get(offset = offset, limit = limit)?.toEntity()
                ?: return MediatorResult.Error(IOException("helps at offset $offset could not be loaded"))
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("helps")
                    helpRepository.delete()
                }
                // The key holds the page after this one, which the next APPEND reads.
                database.remoteKeyDao.insertOrReplace(RemoteKey(label = "helps", page = page + 1))
                helpRepository.save(helps)
            }
            // An empty page marks the end of the data.
            MediatorResult.Success(helps.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
