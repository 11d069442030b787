/*
 * Thin wrapper over the coupon DAO that the remote mediator uses for its writes; a single coupon
 * goes through the list insert as a one-element list, so it also replaces any row with the same
 * id.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class ShopCouponRepository @Inject constructor(
    private val database: Database
){
    suspend fun insert(coupon: ShopCoupon) {
        insert(listOf(coupon))
    }

    suspend fun insert(coupons: List<ShopCoupon>) {
        database.shopCouponDao.insert(coupons)
    }

    suspend fun delete(shopId: Int) {
        database.shopCouponDao.delete(shopId)
    }
}
