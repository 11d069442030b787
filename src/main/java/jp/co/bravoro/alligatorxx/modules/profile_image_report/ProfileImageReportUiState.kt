/*
 * Report dialog state: whether it shows, which image, the comment and the report type.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report

import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType

data class ProfileImageReportUiState (
    val show: Boolean = false,
    val imageNumber: Int = 1,
    val comment: String = "",
    val type: UserReportType = UserReportType.RULES_VIOLATION
)
