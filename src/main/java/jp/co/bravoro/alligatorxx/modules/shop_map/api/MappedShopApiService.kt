/*
 * Turns MappedShopApi calls into a parsed body or null. A body is returned only for a successful
 * status. A failed status and an ApiException both yield null, so callers cannot tell them apart.
 * Other exceptions are not caught.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.shop_map.api.category.MappedShopCategoriesFetchResponse
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory
import javax.inject.Inject

class MappedShopApiService @Inject constructor(private val api: MappedShopApi) {

    suspend fun fetchCategories(): MappedShopCategoriesFetchResponse? = try {
        api.fetchCategories().let { if (it.isSuccessful) it.body() else null }
    } catch (_: ApiException) {
        null
    }

    suspend fun search(
        shopCategories: List<MappedShopCategory>,
        hasCoupon: Boolean,
        northeastLat: Double,
        northeastLng: Double,
        southwestLat: Double,
        southwestLng: Double,
        centerLat: Double,
        centerLng: Double
    ): MappedShopsSearchResponse? = try {
        // Category entities are reduced to their data ids, and the Boolean is sent as a number,
        // e.g. true becomes has_coupon=1.
        api.search(
            shopCategories.map { it.data.id },
            if (hasCoupon) 1 else 0,
            northeastLat,
            northeastLng,
            southwestLat,
            southwestLng,
            centerLat,
            centerLng,
        ).let { if (it.isSuccessful) it.body() else null }
    } catch (_: ApiException) {
        null
    }

}
