/*
 * Parsed body of the report call, holding only its result code.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.api

data class ReportImageResponse(
    val result: ProfileImageReportResult
)
