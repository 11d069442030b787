/*
 * Builds a Pager that reads breeding followers from the database while a
 * BreedingFollowerRemoteMediator refills that table from the API. The mediator calls back into
 * deleteAll, insert and setCount inside its own transaction, so these helpers keep follower users
 * and their profile images in step. Follower totals are stored and observed per public key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalPagingApi::class)
class BreedingFollowerRepository @Inject constructor(
    private val database: Database,
    private val breedingApiService: BreedingApiService,
) {
    /**
     * Same as the filtered overload with no keyword and no sort.
     */
    fun get(publicKey: String): Pager<Int, BreedingFollower> {
        return get(publicKey, null, null)
    }

    /**
     * Each call makes a new Pager with its own mediator, bound to this key, keyword and sort.
     */
    fun get(publicKey: String, keyword: String?, sort: ListFilter.Sort?): Pager<Int, BreedingFollower> {
        return Pager(
            config = PagingConfig(
                pageSize = 80,
                prefetchDistance = 20,
                enablePlaceholders = true,
                initialLoadSize = 80
            ),
            initialKey = 1,
            remoteMediator = BreedingFollowerRemoteMediator(publicKey, keyword, sort, this, breedingApiService, database)
        ) {
            // The paging source is the DAO query, and it is not filtered by publicKey here.
            database.breedingFollowerDao.get()
        }
    }

    /**
     * Clears both tables, so no profile images are left behind without their users.
     */
    fun deleteAll() {
        database.breedingFollowerDao.deleteAll()
        database.breedingFollowerDao.deleteAllProfileImages()
    }

    /**
     * Writes the user rows, then all profile images of every follower flattened into one list.
     */
    fun insert(breedingFollowers: List<BreedingFollower>) {
        database.breedingFollowerDao.insertUsers(breedingFollowers.map { it.data })
        database.breedingFollowerDao.insertProfileImages(breedingFollowers.flatMap { it.profileImages })
    }

    /**
     * Saves the total for one public key, and getCount emits it as a Flow.
     */
    fun setCount(publicKey: String, count: Int) {
        database.breedingFollowerDao.setCount(BreedingFollowerCount(publicKey, count))
    }

    fun getCount(publicKey: String): Flow<BreedingFollowerCount?> {
        return database.breedingFollowerDao.getCount(publicKey)
    }
}
