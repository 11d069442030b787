/*
 * Marks a coupon as used through the API, then stores the coupon the server sends back in the
 * local repository.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponRepository

class UseShopCouponUseCase @Inject constructor(
    private val repository: ShopCouponRepository,
    private val apiService: ShopCouponApiService
) {
    suspend operator fun invoke(couponId: Int) {
        // A null response ends the call without touching local data.
        val response = apiService.use(couponId) ?: return
        val coupon = response.shopCoupon.toEntity()
        repository.insert(coupon)
    }
}
