/*
 * Moshi model for the report-type list, which the server nests under data.shop_report_types; each
 * item converts to the Room entity ShopReportType for caching.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportType

@JsonClass(generateAdapter = true)
data class ShopReportTypeFetchResponse(
    val data: Data
){
    data class Data(
        @Json(name = "shop_report_types") val shopReportTypes: List<ReportType>
    )

    data class ReportType(
        val id: Int,
        val name: String,
        val key: String
    ){
        /**
         * Copies id, name and key unchanged into the entity.
         */
        fun toEntity() = ShopReportType(id, name, key)
    }
}
