/*
 * Sends one shop report through the API service and turns the outcome into a Boolean.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApiService

class SendShopReportUseCase @Inject constructor(
    private val apiService: ShopReportApiService
) {
    suspend operator fun invoke(shopId: Int, shopReportTypeId: Int, comment: String?): Boolean {
        val response = apiService.send(shopId, shopReportTypeId, comment)
        // Any non-null response counts as success, and its content is never inspected.
        return response != null
    }
}
