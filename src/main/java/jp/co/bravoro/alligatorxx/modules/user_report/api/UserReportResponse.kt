/*
 * Holds the single result field decoded from a report response.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.api

data class UserReportResponse(
    val result: UserReportResult
)
