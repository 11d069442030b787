/*
 * Reads, stores and clears the cached report types through the database's shopReportTypeDao.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.first

class ShopReportRepository @Inject constructor(
    private val database: Database
) {
    suspend fun insert(reportTypes: List<ShopReportType>) {
        database.shopReportTypeDao.insert(reportTypes = reportTypes)
    }

    /**
     * Takes only the first emission of the Dao's Flow, so it returns the current list once and
     * does not keep observing.
     */
    suspend fun getTypes() = database.shopReportTypeDao.get().first()

    suspend fun deleteAll(){
        database.shopReportTypeDao.deleteAll()
    }
}
