/*
 * Builds Pagers that show the stored follow list and wraps the follow DAO calls. Each get call
 * creates a new mediator bound to the given public key, keyword and sort. The repository passes
 * itself to that mediator, which writes through deleteAll, insert and setCount. The pager reads
 * only from the database, and the network only fills it.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter

import kotlinx.coroutines.flow.Flow

class BreedingFollowRepository @Inject constructor(
    private val database: Database,
    private val breedingApiService: BreedingApiService,
) {

    /**
     * Same as the three-argument form, with no keyword and no sort.
     */
    fun get(publicKey: String): Pager<Int, BreedingFollow> {
        return get(publicKey, null, null)
    }

    fun get(
        publicKey: String,
        keyword: String?,
        sort: ListFilter.Sort?,
    ): Pager<Int, BreedingFollow>{
        @OptIn(ExperimentalPagingApi::class)
        return Pager(
            config = PagingConfig(
                pageSize = 80,
                prefetchDistance = 20,
                enablePlaceholders = true,
                initialLoadSize = 80,
            ),
            initialKey = 1,
            remoteMediator = BreedingFollowRemoteMediator(
                publicKey,
                keyword,
                sort,
                this,
                breedingApiService,
                database,
            ),
            pagingSourceFactory = {
                database.breedingFollowDao.get()
            }
        )
    }

    /**
     * Clears both the user rows and the profile images. The mediator calls this inside its refresh
     * transaction.
     */
    fun deleteAll(){
        database.breedingFollowDao.deleteAll()
        database.breedingFollowDao.deleteAllProfileImages()
    }

    /**
     * Profile images from all follows are flattened into one insert alongside the user rows.
     */
    fun insert(breedingFollows: List<BreedingFollow>) {
        database.breedingFollowDao.insertUsers(breedingFollows.map { it.data })
        database.breedingFollowDao.insertProfileImages(breedingFollows.flatMap { it.profileImages })
    }

    fun setCount(publicKey: String, count: Int){
        database.breedingFollowDao.setCount(BreedingFollowCount(publicKey, count))
    }

    fun getCount(publicKey: String): Flow<BreedingFollowCount?> {
        return database.breedingFollowDao.getCount(publicKey)
    }

    /**
     * Removes the rows and profile images for the given key only.
     */
    fun delete(publicKey: String) {
        database.breedingFollowDao.delete(publicKey)
        database.breedingFollowDao.deleteProfileImages(publicKey)
    }
}
