/*
 * Wraps ShopCouponApi so callers get the decoded body or null, with unsuccessful statuses and
 * ApiException both turned into null.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ShopCouponApiService @Inject constructor(private val api: ShopCouponApi){
    suspend fun get(
        offset: Int,
        limit: Int,
        shopId: Int
    ): ShopCouponsGetResponse? {
        // The caller passes offset, limit, shopId, but the interface takes shopId first, so the
        // order changes here.
        return try {
            val result = api.get(shopId, offset, limit)
            if (result.isSuccessful) {
                result.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun use(
        couponId: Int
    ): ShopCouponUseResponse? {
        return try {
            val result = api.use(couponId)
            if (result.isSuccessful) {
                result.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
