/*
 * Feeds the Room-backed paging source for international popular entries by fetching numbered pages
 * from the API service. A REFRESH starts at page 1 and clears the stored entries and the key. An
 * APPEND reads the next page number from the remote key stored under "international_popular". Each
 * successful fetch saves the next page number and the records in one transaction, so the key and
 * the data stay in step.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularRepository
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular as InternationalPopularRecord
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class InternationalPopularRemoteMediator(
    private val internationalPopularApiService: InternationalPopularApiService,
    val internationalPopularRepository: InternationalPopularRepository,
    val database: Database
) : RemoteMediator<Int, InternationalPopularRecord>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, InternationalPopularRecord>
    ): MediatorResult {
        try {
            val page: Int = when (loadType) {
                LoadType.REFRESH -> 1
                // Pages only run forward, so prepending reports the end at once.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )

                LoadType.APPEND -> {
                    val remoteKey =
                        database.withTransaction {
                            database.remoteKeyDao
                                .remoteKeyByQuery("international_popular")
                        }

                    // Without a stored key there is no next page to ask for, so appending ends.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            return when (val response = internationalPopularApiService.get(page)) {
                // A null response is reported as an error, not as the end of pagination.
                null -> MediatorResult.Error(IOException("international popular page $page could not be loaded"))
                else -> {
                    val records = response.toRecord()

                    database.withTransaction {
                        if (loadType == LoadType.REFRESH) {
                            database.remoteKeyDao
                                .deleteByQuery("international_popular")
                            internationalPopularRepository.deleteAll()
                        }
                        // The key advances even when the page is empty: after page 3 is fetched,
                        // it holds 4.
                        database.remoteKeyDao.insertOrReplace(
                            RemoteKey(
                                "international_popular",
                                page + 1
                            )
                        )
                        if (records.isNotEmpty()) {
                            internationalPopularRepository.save(records)
                        }
                    }

                    // An empty page marks the end of pagination, and any non-empty page lets
                    // Paging ask for the next one.
                    MediatorResult.Success(records.isEmpty())
                }
            }
        } catch (e: IOException) {
            // Network and HTTP failures are returned as errors rather than thrown, and any other
            // exception still propagates.
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
