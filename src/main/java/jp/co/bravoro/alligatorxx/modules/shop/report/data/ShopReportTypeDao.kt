/*
 * Room queries that write, stream and clear the shop_report_types table.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ShopReportTypeDao {
    /**
     * A row whose id already exists is overwritten, so reinserting a fetched list updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reportTypes: List<ShopReportType>)

    /**
     * Room re-emits this Flow whenever the table changes, and no sort order is requested.
     */
    @Query("select * from shop_report_types ")
     fun get(): Flow<List<ShopReportType>>

    @Query("delete from shop_report_types")
    suspend fun deleteAll()
}
