/*
 * Wraps HowlingReportApi so that each call yields the parsed body on success and null otherwise. A
 * non-2xx status and a thrown ApiException both end as null, so callers cannot tell them apart,
 * while any other exception passes through.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response.HowlingReportTypeLoadResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response.ReportHowlingResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class HowlingReportApiService @Inject constructor(
    private val api: HowlingReportApi,
) {
    suspend fun loadReportTypes(): HowlingReportTypeLoadResponse? {
        return try {
            val response = api.loadReportTypes()
            if (response.isSuccessful) {
                // Even on success body() can be null, so a null result alone does not prove the
                // call failed.
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun report(publicKey: String, reportType: HowlingReportType, text: String?): ReportHowlingResponse? {
        return try {
            // Only the report type's id is sent, as user_report_type_id.
            val response = api.reportHowling(publicKey, reportType.id, text)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
