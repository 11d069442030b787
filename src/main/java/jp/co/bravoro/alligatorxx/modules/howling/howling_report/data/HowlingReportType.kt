/*
 * Room row for one report type, keyed by id.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "howling_report_types")
data class HowlingReportType(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int = -1,
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "key")
    var key: String = ""
)
