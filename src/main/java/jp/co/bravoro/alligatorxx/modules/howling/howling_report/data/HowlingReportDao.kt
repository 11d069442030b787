/*
 * Room queries on the report-type table: read it as paged rows or an observed list, and replace it
 * by delete then insert.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HowlingReportDao {

    @Query("SELECT * FROM howling_report_types")
    fun getTypes(): PagingSource<Int, HowlingReportType>

    /**
     * The Flow emits the full list again after every change to the table.
     */
    @Query("SELECT * FROM howling_report_types")
    fun getHowlingReportTypes(): Flow<List<HowlingReportType>>

    @Query("DELETE FROM howling_report_types")
    suspend fun deleteTypes()

    /**
     * REPLACE overwrites rows with the same id, so the last duplicate in a list wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTypes(reportTypes: List<HowlingReportType>)
}
