/*
 * Updates a coupon on the server, then passes the server's returned version to the repository's
 * insert and hands it back to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository

class UpdateManagementShopCouponUseCase @Inject constructor(
    private val repository: ManagementShopCouponRepository,
    private val apiService: ManagementShopCouponApiService
) {
    suspend operator fun invoke(coupon: ManagementShopCoupon): ManagementShopCoupon? {
        val response = apiService.update(coupon) ?: return null
        // The updated coupon is read from shopCoupon, whereas create reads coupon. A null response
        // or a null field returns null and skips the local write.
        val updated = response.shopCoupon?.toEntity() ?: return null
        repository.insert(updated)
        return updated
    }
}
