/*
 * Storage contract for report types: it inserts a list or a single entry, pages results out, and
 * clears all rows.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.report

import androidx.paging.PagingSource

interface ShopReportTypeDao {
    suspend fun insert(shopReportTypes: List<ShopReportType>)

    suspend fun insert(shopReportType: ShopReportType)

    fun getPagingSource(): PagingSource<Int, ShopReportType>

    fun deleteAll()
}
