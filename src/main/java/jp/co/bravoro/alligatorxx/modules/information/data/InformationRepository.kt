/*
 * Builds a pager whose items always come from the Room table, while a remote mediator fills that
 * table from the API. The paging source reads the table, and the mediator refreshes or appends
 * pages into it. The mediator uses save and delete inside its own transaction.
 */
package jp.co.bravoro.alligatorxx.modules.information.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.information.api.InformationApiService

class InformationRepository @Inject constructor(
    private val informationApiService: InformationApiService,
    private val database: Database
) {
    @OptIn(ExperimentalPagingApi::class)
    fun get(): Pager<Int, Information> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 2,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE * 2,
                maxSize = MAX_CACHED_PAGES_SIZE
            ),
            remoteMediator = InformationRemoteMediator(
                informationApiService,
                this,
                database
            ),
            pagingSourceFactory = {
                database.informationDao.get()
            }
        )
    }

    suspend fun save(informations: List<Information>) {
        database.informationDao.save(informations)
    }

    suspend fun delete() {
        database.informationDao.delete()
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val MAX_CACHED_PAGES_SIZE = 100
    }
}
