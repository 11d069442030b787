/*
 * Report type read from JSON that can be turned into a ShopReportType database entity.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.report

import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType

data class ReportType(
    var id: Int? = 0,
    var name: String? = "",
    var key: String? = ""
) {
    /**
     * A null id becomes -1, and a null name or key becomes an empty string.
     */
    fun toEntity(): ShopReportType {
        return ShopReportType().also {
            it.id = id ?: -1
            it.name = name ?: ""
            it.key = key ?: ""
        }
    }
}
