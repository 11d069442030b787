/*
 * Exposes shop data as a Flow and report types as a Pager from the repository, and refreshes both
 * from the API service. Each load writes its results inside one repository transaction.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType
import kotlinx.coroutines.flow.Flow

class ShopModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository
){
    fun getShopData(shopId: Int): Flow<ShopData?> = shopRepository.getShop(shopId)

    fun getReportTypes(): Pager<Int, ShopReportType> = shopRepository.getReportTypes()

    suspend fun loadShopData(shopId: Int) {
        // A null response returns early and leaves the database untouched. If the response has no
        // shop, the entity is null and both lists are empty, so the transaction inserts nothing.
        val response = apiService.getShop(shopId) ?: return
        val entity = response.shop?.toEntity(false)
        val images = response.shop?.toImageEntities().orEmpty()
        // Each category becomes one link row. For example, categories 3 and 7 on shop 12 give (12,
        // 3) and (12, 7).
        val xRefs = response.shop?.categories?.map { ShopCategoryXRef(shopId, it.id) }.orEmpty()
        shopRepository.withTransaction {
            entity?.let { shopRepository.insertShop(it) }
            shopRepository.insertShopImage(images)
            shopRepository.insertShopCategoryXRefs(xRefs)
        }
    }

    suspend fun loadReportTypes() {
        val response = apiService.loadShopReportTypes() ?: return
        val shopReportTypes = response.data?.shopReportTypes?.map { it.toEntity() }.orEmpty()
        shopRepository.withTransaction {
            // Clearing first inside the same transaction removes any type missing from the new
            // response.
            shopRepository.clearReportTypes()
            shopRepository.insertReportType(shopReportTypes)
        }
    }

    /**
     * Returns true for any non-null API result, without inspecting its content.
     */
    suspend fun sendReport(shopId: Int, reportType: ShopReportType, text: String):Boolean =
        apiService.sendReport(shopId, reportType, text) != null
}
