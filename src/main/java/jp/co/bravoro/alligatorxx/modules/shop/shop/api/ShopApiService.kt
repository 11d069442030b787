/*
 * Wraps ShopApi so each call yields its decoded body on a successful status and null on an error
 * status or an ApiException; any other exception still propagates. A null result therefore cannot
 * tell a failed request from a successful response with an empty body.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.category.ShopCategoriesFetchResponse
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.pickup.PickupShopsGetResponse
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory

class ShopApiService @Inject constructor(private val api: ShopApi) {
    /**
     * Sends each category's data.id as the category filter and the coupon flag as 1 or 0, so
     * hasCoupon = true becomes has_coupon=1.
     */
    suspend fun getShops(offset: Int,
                         limit: Int,
                         shopCategories: List<ShopCategory>,
                         hasCoupon: Boolean
    ): ShopsGetResponse? {
        return try {
            val q = api.getShops(offset, limit,
                shopCategories.map { it.data.id },
                if (hasCoupon) 1 else 0
            )
            if (q.isSuccessful) q.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun getPickupShops(): PickupShopsGetResponse? {
        return try {
            val q = api.getPickupShops()
            if (q.isSuccessful) q.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun fetchCategories(): ShopCategoriesFetchResponse? {
        return try {
            val q = api.fetchCategories()
            if (q.isSuccessful) q.body() else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun find(shopId: Int): ShopFindResponse? {
        return try {
            // Both a failed lookup and a successful empty body return null.
            val q = api.find(shopId)
            if (q.isSuccessful) q.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
