/*
 * Refreshes the locally stored shop report types: it fetches them from the API service, converts
 * each one to an entity and replaces the stored set.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApiService
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportRepository

class FetchShopReportTypesUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: ShopReportRepository,
    private val apiService: ShopReportApiService
) {
    suspend operator fun invoke() {
        // A null response ends the call early and leaves the stored types untouched.
        val response = apiService.fetchTypes() ?: return
        val types = response.data.shopReportTypes.map { it.toEntity() }
        // Delete and insert run inside one withTransaction block rather than as two separate
        // writes.
        withTransaction {
            repository.deleteAll()
            repository.insert(types)
        }
    }
}
