/*
 * Creates a coupon on the server, then stores the server's returned copy in the local repository
 * rather than the caller's input, and hands that copy back.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository

class CreateManagementShopCouponUseCase @Inject constructor(
    private val repository: ManagementShopCouponRepository,
    private val apiService: ManagementShopCouponApiService
) {
    suspend operator fun invoke(coupon: ManagementShopCoupon): ManagementShopCoupon? {
        // A null response or a null coupon field returns null and skips the insert, so only
        // server-returned coupons reach the local store.
        val response = apiService.create(coupon) ?: return null
        val created = response.coupon?.toEntity() ?: return null
        repository.insert(created)
        return created
    }
}
