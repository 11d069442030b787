/*
 * Gives the management screen a pager over one shop's coupons; it keeps no state of its own and
 * returns the pager exactly as the repository builds it for that shop ID.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

class ManagementShopCouponsModel @Inject constructor(
    private val shopRepository: ShopRepository
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        return shopRepository.getManagementShopCouponPager(shopId)
    }

}
