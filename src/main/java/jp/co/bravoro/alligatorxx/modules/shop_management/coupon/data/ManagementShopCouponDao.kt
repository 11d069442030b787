/*
 * Gives Room access to management_shop_coupons: a paging source lists one shop's coupons and a
 * Flow watches a single coupon, while suspend inserts replace rows with the same id and the
 * deletes clear one shop's rows or one coupon.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ManagementShopCouponDao{
    /**
     * Room invalidates this source whenever the table changes, so the replacing inserts and the
     * deletes below make the pages reload.
     */
    @Query("SELECT * FROM management_shop_coupons WHERE :shopId = shop_id")
    fun getPagingSource(shopId: Int): PagingSource<Int, ManagementShopCoupon>

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM management_shop_coupons WHERE :couponId = id")
    fun get(couponId: Int): Flow<ManagementShopCoupon?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(managementCoupons: List<ManagementShopCoupon>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(coupon: ManagementShopCoupon)

    @Query("DELETE FROM management_shop_coupons WHERE :shopId = shop_id")
    suspend fun deleteByShopId(shopId: Int)

    @Query("DELETE FROM management_shop_coupons WHERE :couponId = id")
    suspend fun deleteByCouponId(couponId: Int)
}
