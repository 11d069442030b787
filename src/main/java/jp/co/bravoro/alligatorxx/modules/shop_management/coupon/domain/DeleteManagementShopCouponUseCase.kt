/*
 * Deletes a coupon on the server and, once the call yields a response, removes the same coupon
 * from the local repository by its id.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository

class DeleteManagementShopCouponUseCase @Inject constructor(
    private val repository: ManagementShopCouponRepository,
    private val apiService: ManagementShopCouponApiService
) {
    suspend operator fun invoke(shopId: Int, couponId: Int): Boolean {
        // Any non-null response counts as success and its content is ignored; a null returns false
        // and leaves local data untouched.
        apiService.delete(shopId, couponId) ?: return false
        repository.deleteByCouponId(couponId)
        return true
    }
}
