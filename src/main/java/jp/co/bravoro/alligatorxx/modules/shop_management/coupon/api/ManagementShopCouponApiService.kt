/*
 * Wraps ManagementShopCouponApi so callers get either a decoded body or null. A non-successful
 * response and an ApiException thrown during the call both become null, so callers never see why a
 * call failed. Exceptions of other types still propagate.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ManagementShopCouponApiService @Inject constructor(private val api: ManagementShopCouponApi) {
    /**
     * Parameter order here (offset, limit, shopId) differs from the API's (shopId, offset, limit),
     * and this call reorders them.
     */
    suspend fun get(offset: Int, limit: Int, shopId: Int): ManagementShopCouponsGetResponse? = try {
        api.get(shopId, offset, limit).let { if (it.isSuccessful) it.body() else null }
    } catch (e: ApiException) {
        null
    }

    suspend fun create(shopCoupon: jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon): ManagementShopCouponCreateResponse? = try {
        // A missing expiresAt is sent as an empty string rather than left out, so the field always
        // reaches the server.
        api.create(shopCoupon.shopId, shopCoupon.name, shopCoupon.termsOfUse, shopCoupon.expiresAt?.date ?: "").let { if (it.isSuccessful) it.body() else null }
    } catch (e: ApiException) {
        null
    }

    suspend fun update(shopCoupon: jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon): ManagementShopCouponUpdateResponse? = try {
        // The update endpoint looks up the coupon by id, which create does not send.
        api.update(shopCoupon.id, shopCoupon.shopId, shopCoupon.name, shopCoupon.termsOfUse, shopCoupon.expiresAt?.date ?: "").let { if (it.isSuccessful) it.body() else null }
    } catch (e: ApiException) {
        null
    }

    suspend fun delete(shopId: Int, couponId: Int): Unit? = try {
        api.delete(shopId, couponId).let { if (it.isSuccessful) it.body() else null }
    } catch (e: ApiException) {
        null
    }
}
