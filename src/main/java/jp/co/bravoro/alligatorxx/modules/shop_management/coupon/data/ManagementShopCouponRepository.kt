/*
 * Wraps the database's coupon DAO so callers insert, observe and delete coupons without using the
 * database directly; each method passes its arguments through unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class ManagementShopCouponRepository @Inject constructor(
    private val database: Database
) {
    suspend fun insert(coupon: ManagementShopCoupon) {
        database.managementShopCouponDao.insert(coupon)
    }

    suspend fun insert(coupons: List<ManagementShopCoupon>) {
        database.managementShopCouponDao.insert(coupons)
    }

    fun get(couponId: Int): Flow<ManagementShopCoupon?> = database.managementShopCouponDao.get(couponId)

    /**
     * The remote mediator calls this on refresh to drop a shop's stored coupons before the first
     * page is written.
     */
    suspend fun deleteByShopId(shopId: Int) {
        database.managementShopCouponDao.deleteByShopId(shopId)
    }

    suspend fun deleteByCouponId(couponId: Int) {
        database.managementShopCouponDao.deleteByCouponId(couponId)
    }
}
