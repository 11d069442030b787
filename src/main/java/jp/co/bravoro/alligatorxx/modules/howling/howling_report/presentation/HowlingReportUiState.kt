/*
 * Immutable screen state for a howling report: optional public key, confirmation flag, chosen
 * type, comment and available types.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation

import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType

/**
 * Defaults start with no key, confirmation hidden and empty comment and type list.
 */
data class HowlingReportUiState(
    val publicKey: String? = null,
    val showConfirm: Boolean = false,
    val type: HowlingReportType = HowlingReportType(),
    val comment:String = "",
    val howlingReportTypes:List<HowlingReportType> = listOf(),
)
