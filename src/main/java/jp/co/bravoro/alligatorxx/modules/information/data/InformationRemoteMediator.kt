/*
 * Loads pages of information from the remote API by offset and count and stores them in the Room
 * database, which the pager reads from. A remote key stored under "informations" holds the next
 * page number to fetch. A refresh clears that key and the stored items in the same transaction
 * that writes page 1. Appends read the key to find their page, and prepends never load.
 */
package jp.co.bravoro.alligatorxx.modules.information.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.information.api.InformationApiService

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class InformationRemoteMediator @Inject constructor(
    private val informationApiService: InformationApiService,
    val informationRepository: InformationRepository,
    val database: Database
) : RemoteMediator<Int, Information>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Information>
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Prepend never loads because items are only ever added at the end.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // The key is read in a transaction so it is not seen half-written by a
                    // concurrent refresh.
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("informations")
                    }
                    // No stored key, or a key without a page, means no refresh has succeeded yet,
                    // so append stops instead of guessing a page.
                    if (remoteKey?.page == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }

                    remoteKey.page
                }
            }
            // The first page uses the initial load size; later pages follow it at pageSize steps
            val (offset, count) = if (page == 1) {
                0 to state.config.initialLoadSize
            } else {
                (state.config.initialLoadSize + ((page - 2) * state.config.pageSize)) to
                        state.config.pageSize
            }

            // With the repository's config (initial 40, page 20), page 2 asks for offset 40 and
            // count 20, and page 3 for offset 60 and count 20.
            val response = informationApiService.get(offset, count)
            // A null response is reported as an error rather than as the end of the list.
            if (response == null) {
                return MediatorResult.Error(IOException("informations could not be loaded"))
            }
            val informations = response.toEntity()

            // Delete, key update and insert share one transaction, so the paging source never sees
            // an empty table between them.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("informations")
                    informationRepository.delete()
                }
                // The key advances even when the page is empty, so the next append moves past it.
                database.remoteKeyDao
                    .insertOrReplace(RemoteKey("informations", page + 1))
                if (informations.isNotEmpty()) {
                    informationRepository.save(informations)
                }
            }

            // An empty page is the only signal that the list has ended.
            MediatorResult.Success(endOfPaginationReached = informations.isEmpty())
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            MediatorResult.Error(exception)
        }
    }
}
