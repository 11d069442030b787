/*
 * Holds the report form's inputs: target shop, chosen report type and a free-text reason that
 * starts empty.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report

import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType

data class ShopReportUiState(
    var shopId: Int? = null,
    var selectedType: ShopReportType? = null,
    var reportReason: String = ""
)
