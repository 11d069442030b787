/*
 * Builds a Pager that reads helps from Room while HelpRemoteMediator fills that table from the
 * API. The mediator calls back into save and delete here to write rows. Each get call creates a
 * new Pager and a new mediator.
 */
package jp.co.bravoro.alligatorxx.modules.help.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.help.api.HelpApiService

class HelpRepository @Inject constructor(
    private val helpApiService: HelpApiService,
    private val database: Database
) {
    @OptIn(ExperimentalPagingApi::class)
    fun get(): Pager<Int, Help> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE
            ),
            remoteMediator = HelpRemoteMediator(helpApiService, this, database),
            pagingSourceFactory = { database.helpDao.get() }
        )
    }

    suspend fun save(helps: List<Help>) {
        database.helpDao.save(helps)
    }

    suspend fun delete() {
        database.helpDao.delete()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
