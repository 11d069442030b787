/*
 * Gives access to the stored report types: a pager and a flow both read the table, and setTypes
 * swaps its whole contents.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.Flow

class HowlingReportRepository @Inject constructor(
    private val database: Database
) {
    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * A new source comes from the factory on each refresh, because Room invalidates the old one
     * when the table changes.
     */
    fun getPager() = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        initialKey = null,
        pagingSourceFactory = { database.howlingReportDao.getTypes() }
    )

    suspend fun setTypes(types: List<HowlingReportType>) {
        // One transaction, so readers never see the table emptied between delete and insert; an
        // empty list leaves it empty.
        database.withTransaction {
            database.howlingReportDao.deleteTypes()
            database.howlingReportDao.insertTypes(types)
        }
    }

    fun getTypes(): Flow<List<HowlingReportType>> = database.howlingReportDao.getHowlingReportTypes()
}
