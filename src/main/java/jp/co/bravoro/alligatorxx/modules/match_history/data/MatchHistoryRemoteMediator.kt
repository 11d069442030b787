/*
 * Fills a Paging 3 list of match histories from the network into the Room database, one API page
 * per load. REFRESH starts again at page 1, PREPEND is never fetched, and APPEND reads the next
 * page number from the remote key stored under the query "match_histories". Each fetched page and
 * its updated key are written together in one transaction through MatchHistoryRepository, so the
 * stored key follows the saved rows.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService
import retrofit2.HttpException

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class MatchHistoryRemoteMediator @Inject constructor(
    val database: Database,
    val matchHistoryRepository: MatchHistoryRepository,
    private val matchHistoryApiService: MatchHistoryApiService,
    private val filters: Set<EvaluationType>,
) : RemoteMediator<Int, MatchHistory>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MatchHistory>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // With no stored key, APPEND ends paging and does not fetch anything.
                    database.remoteKeyDao.remoteKeyByQuery("match_histories")?.page
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response = matchHistoryApiService.get(page, filters, null)
            // A null response is reported as an error, not as the end of paging.
            if (response == null) return MediatorResult.Error(IOException("match histories could not be loaded"))

            val entities = response.toEntity()

            database.withTransaction {
                // Refresh clears the old key and rows before saving page 1, so stale pages from an
                // earlier load do not mix with the new list.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("match_histories")
                    matchHistoryRepository.delete()
                }
                // The stored key points to the next page to fetch; after page 1 is saved it holds
                // 2, so the next APPEND requests page 2.
                database.remoteKeyDao.insertOrReplace(RemoteKey("match_histories", page + 1))
                matchHistoryRepository.save(entities)
            }
            // Only an empty page ends paging, so one extra request is made after the last
            // non-empty page.
            return MediatorResult.Success(endOfPaginationReached = entities.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
