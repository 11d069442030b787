/*
 * Feeds a paged list of breeding follows from the network into the local database. Paging calls
 * load for a refresh or an append. The mediator finds the page number from a remote key stored
 * under the label "breeding_follow" and turns it into an offset and range. It fetches that slice
 * from the API and, in one transaction, writes the rows, the next page key and the count. The list
 * that is shown is read back from the database by the Pager's paging source, not taken directly
 * from the response. Prepend loads never fetch anything.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class BreedingFollowRemoteMediator @Inject constructor(
    private val publicKey: String,
    private val keyword: String?,
    private val sort: ListFilter.Sort?,
    private val breedingFollowRepository: BreedingFollowRepository,
    private val breedingApiService: BreedingApiService,
    private val database: Database
) : RemoteMediator<Int, BreedingFollow>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BreedingFollow>
    ): MediatorResult {

        try {
            // A refresh always restarts at page 1. An append resumes from the page that the
            // previous load stored.
            val requestPage = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("breeding_follow")
                    }
                    // With no stored key nothing has been loaded yet, so an append reports the end
                    // instead of guessing a page.
                    if (remoteKey?.page == null) {
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    }
                    remoteKey.page!!
                }
            }

            // The first page uses the initial load size; later pages follow it in page-size steps
            val mOffset: Int
            val mRange: Int
            if (requestPage == 1) {
                mOffset = 0
                mRange = state.config.initialLoadSize
            } else {
                // For example, with initialLoadSize 80 and pageSize 80, page 3 gives offset 80 + 1
                // * 80 = 160 and range 80, and page 2 gives offset 80.
                mOffset =
                    state.config.initialLoadSize + (requestPage - 2) * state.config.pageSize
                mRange = state.config.pageSize
            }

            // A null response is reported as an error, not as the end of the list.
            val data = breedingApiService.getFollows(
                publicKey,
                mOffset,
                mRange,
                keyword,
                sort,
            )?: return MediatorResult.Error(IOException("breeding follows could not be loaded"))

            val breedingFollows: List<BreedingFollow> = data.breedingFollows

            // Clearing on refresh, the new key and the new rows are written in one transaction, so
            // readers see the clear and the new data together.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("breeding_follow")
                    breedingFollowRepository.deleteAll()
                }

                // The key is written even when the page comes back empty, so a later append asks
                // for the page after this one.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(
                        label = "breeding_follow",
                        page = requestPage + 1
                    )
                )
                if (breedingFollows.isNotEmpty()) {
                    breedingFollowRepository.insert(breedingFollows)
                }

                // A missing count leaves the stored count unchanged.
                data.count?.let { breedingFollowRepository.setCount(publicKey, it) }
            }
            // Only an empty page marks the end. A short page that is not empty still lets another
            // append run.
            return MediatorResult.Success(endOfPaginationReached = breedingFollows.isEmpty())
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
