/*
 * Loads a user's breeding followers page by page from the API into the local database for Paging's
 * remote mediator flow. A single remote key under the fixed query "breeding_follower" stores the
 * next page number between loads. Each successful load writes the key, the follower rows and the
 * total count in one database transaction. Refresh starts again from page 1 and clears the earlier
 * key and rows first.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data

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
class BreedingFollowerRemoteMediator @Inject constructor(
    private val publicKey: String,
    private val keyword: String?,
    private val sort: ListFilter.Sort?,
    private val breedingFollowerRepository: BreedingFollowerRepository,
    private val breedingApiService: BreedingApiService,
    private val database: Database,
): RemoteMediator<Int, BreedingFollower>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BreedingFollower>): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // Appending resumes from the page saved after the last load; with no saved
                    // key, paging is treated as finished.
                    val remoteKey = database.withTransaction { database.remoteKeyDao.remoteKeyByQuery("breeding_follower") }
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            // The first page uses initialLoadSize, later pages follow it with pageSize each
            val offset = if (page == 1) 0 else state.config.initialLoadSize + (page - 2) * state.config.pageSize
            // With the repository's config (initial 80, page 80), page 3 gives offset 80 + 1 * 80
            // = 160 and limit 80.
            val limit = if (page == 1) state.config.initialLoadSize else state.config.pageSize
            // A null response from the API is reported as an IOException error, so nothing is
            // written.
            val response = breedingApiService.getFollowers(publicKey, offset, limit, keyword, sort)
                ?: return MediatorResult.Error(IOException("breeding followers could not be loaded"))
            val breedingFollowers = response.breedingFollowers
            // Clearing, the new key, the rows and the count are committed together, so the
            // database never shows a cleared list without its key.
            database.withTransaction {
                // Only a refresh wipes the old key and rows, which the later steps of this
                // transaction then replace.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("breeding_follower")
                    breedingFollowerRepository.deleteAll()
                }
                // The next page is saved even when this page came back empty.
                database.remoteKeyDao.insertOrReplace(RemoteKey("breeding_follower", page + 1))
                if (breedingFollowers.isNotEmpty()) {
                    breedingFollowerRepository.insert(breedingFollowers)
                }
                val count = response.count
                if (count != null) {
                    breedingFollowerRepository.setCount(publicKey, count)
                }
            }
            // An empty page is taken as the end of the list, so appending stops.
            return MediatorResult.Success(endOfPaginationReached = breedingFollowers.isEmpty())
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
