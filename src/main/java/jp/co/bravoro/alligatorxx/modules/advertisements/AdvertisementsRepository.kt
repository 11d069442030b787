/*
 * Builds the advertisement Paging pipeline. The UI pages only from the local database, and a
 * remote mediator fills that database from the network. The mediator is given the API service,
 * this repository and the database. The find, delete and insert methods pass straight through to
 * the advertisements DAO.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.advertisements.api.AdvertisementsApiService
import jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement
import jp.co.bravoro.alligatorxx.modules.database.Database

class AdvertisementsRepository @Inject constructor(
    private val apiService: AdvertisementsApiService,
    private val database: Database
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getAdvertisementPager(): Pager<Int, Advertisement> {
        // The first load asks for PAGE_SIZE * 2 = 40 items. After that, another page of 20 is
        // requested once the user scrolls within 10 items of the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE * 2
            ),
            remoteMediator = AdvertisementsRemoteMediator(apiService, this, database),
            pagingSourceFactory = { database.advertisementsDao.getPagingSource() }
        )
    }

    suspend fun find(id: Int): Advertisement{
        return database.advertisementsDao.find(id)
    }

    suspend fun delete() {
        database.advertisementsDao.delete();
    }

    suspend fun insert(advertisements: List<Advertisement>) {
        database.advertisementsDao.insert(advertisements);
    }

    companion object {
        /**
         * Sets the page size for the pager here and its initial load size.
         */
        const val PAGE_SIZE = 20;
    }
}
