/*
 * Room row in shop_report_types, one per report type, keyed by server id.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shop_report_types")
data class ShopReportType(
    @PrimaryKey val id: Int,
    val name: String,
    val key: String
)
