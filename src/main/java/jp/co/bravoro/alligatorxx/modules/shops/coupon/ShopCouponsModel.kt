/*
 * Supplies coupon data: a pager of one shop's coupons comes from the repository, and a redemption
 * goes through the API service, with the coupon it returns saved to the repository.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon

import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

class ShopCouponsModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository){
    fun getCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        return shopRepository.getShopCouponPager(shopId)
    }

    suspend fun  useCoupon(coupon: ShopCoupon) {
        // If the response or its coupon is null, nothing is stored.
        val shopCoupon = apiService.useCoupon(coupon)?.shopCoupon?.toEntity()?: return
        shopRepository.insertShopCoupon(shopCoupon)
    }
}
