/*
 * Moshi model that maps the "shop_report_types" JSON array to report types, starting as an empty
 * list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.report

import com.squareup.moshi.Json

data class Data(
    @Json(name = "shop_report_types")
    var shopReportTypes: List<ReportType> = listOf()
)
