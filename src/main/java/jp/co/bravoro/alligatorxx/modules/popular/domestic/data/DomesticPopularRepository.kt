/*
 * Builds the paged popular list. The Pager reads pages from the Room query, and
 * DomesticPopularRemoteMediator receives the API service, this repository and the database. save
 * and deleteAll each write both tables.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.popular.domestic.api.DomesticPopularApiService
import jp.co.bravoro.alligatorxx.modules.popular.domestic.api.DomesticPopularRemoteMediator

class DomesticPopularRepository @Inject constructor(
    private val domesticPopularApiService: DomesticPopularApiService,
    private val database: Database
) {

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun getPager(): Pager<Int, DomesticPopular> {
        // The first load and every later page hold 30 items. The next load starts when the visible
        // position comes within 10 items of the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                initialLoadSize = PAGE_SIZE,
            ),
            remoteMediator = DomesticPopularRemoteMediator(domesticPopularApiService, this, database)
        ) {
            // The factory builds a new PagingSource on each call, because an invalidated Room
            // source cannot be reused.
            database.domesticPopularDao.getPagingSource()
        }
    }

    suspend fun save(domesticPopulars: List<DomesticPopular>) {
        // Popular rows are written first. Then every item's images are flattened into one list, so
        // items with no images add nothing.
        database.domesticPopularDao.save(domesticPopulars.map { it.popular })
        database.domesticPopularDao.saveProfileImages(domesticPopulars.flatMap { it.profileImages })
    }

    suspend fun deleteAll() {
        database.domesticPopularDao.deleteAll()
        database.domesticPopularDao.deleteProfileImages()
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
