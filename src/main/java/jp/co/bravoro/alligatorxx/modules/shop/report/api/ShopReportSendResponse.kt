/*
 * Reply to a report submission, holding one result code that defaults to 0.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.api

data class ShopReportSendResponse(
    val result: Int = 0
)
