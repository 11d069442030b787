/*
 * Builds the pager for the popular list and writes or clears both tables behind it. The Pager
 * reads pages from the Room paging source, while InternationalPopularRemoteMediator is given the
 * API service, this repository and the database.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.popular.international.api.InternationalPopularApiService
import jp.co.bravoro.alligatorxx.modules.popular.international.api.InternationalPopularRemoteMediator

class InternationalPopularRepository @Inject constructor(
    private val internationalPopularApiService: InternationalPopularApiService,
    private val database: Database,
) {

    @OptIn(ExperimentalPagingApi::class)
    fun getPager(): Pager<Int, InternationalPopular> {
        // The null initial key starts paging from the top of the sorted query.
        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                initialLoadSize = PAGE_SIZE
            ),
            null,
            InternationalPopularRemoteMediator(internationalPopularApiService, this, database)
        ) {
            // The factory is called again for each new paging source, so a source invalidated by a
            // Room write is replaced by a fresh one.
            database.internationalPopularDao.getPagingSource()
        }
    }

    /**
     * Flattens each result into rows and images; REPLACE overwrites entries that have the same id.
     */
    suspend fun save(internationalPopulars: List<InternationalPopular>) {
        val talkDao = database.internationalPopularDao

        talkDao.save(internationalPopulars.map { it.popular })
        talkDao.saveProfileImages(internationalPopulars.flatMap { it.profileImages })
    }

    suspend fun deleteAll() {
        val talkDao = database.internationalPopularDao
        talkDao.deleteAll()
        // Both tables are cleared so images from older rows do not remain.
        talkDao.deleteProfileImages()
    }

    companion object {
        /**
         * With prefetchDistance 10 and a first load of 30 items, the next page is requested once
         * the list is within 10 items of its loaded end.
         */
        const val PAGE_SIZE = 30
    }
}
