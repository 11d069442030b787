/*
 * Holds the report screen's state: whether the confirmation shows, the typed comment and the
 * chosen report type.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report

import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType

data class UserReportUiState(
    val showConfirm: Boolean = false,
    val comment: String = "",
    val type: UserReportType = UserReportType.RULES_VIOLATION
)
