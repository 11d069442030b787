/*
 * Pairs a result code with the list of loaded report types.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response

data class HowlingReportTypeLoadResponse(
    val result: Int = 0,
    val data: List<HowlingReportType> = listOf()
)
