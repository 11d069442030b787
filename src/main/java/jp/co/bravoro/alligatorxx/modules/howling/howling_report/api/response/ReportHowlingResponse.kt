/*
 * Holds only an integer result code, defaulting to 0.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.response

data class ReportHowlingResponse(
    val result: Int = 0
)
