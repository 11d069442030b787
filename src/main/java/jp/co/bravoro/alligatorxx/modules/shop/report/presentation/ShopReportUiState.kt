/*
 * Immutable UI state holding visibility, the chosen report type, the comment text and the list of
 * selectable types.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation

import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportType

data class ShopReportUiState(
    val isVisible: Boolean = false,
    val type: ShopReportType? = null,
    val comment: String = "",
    val reportTypes: List<ShopReportType> = emptyList()
)
