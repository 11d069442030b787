/*
 * Pages the locally stored match users out of Room, 50 per page.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser

private const val PAGE_SIZE = 50

class GetMatchUsersUseCase @Inject constructor(
    private val database: Database,
) {

    /**
     * Each call builds a new Pager whose factory asks the DAO for a fresh PagingSource whenever
     * paging needs one.
     */
    operator fun invoke(): Pager<Int, MatchUser> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { database.matchDao.get() })
    }
}
