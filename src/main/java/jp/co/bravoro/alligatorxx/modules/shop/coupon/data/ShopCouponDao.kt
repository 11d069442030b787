/*
 * Room access to shop_coupons for one shop: a paging source listing the soonest-expiring coupons
 * first, a bulk insert that replaces any row with the same id, and a delete of all the shop's
 * rows.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShopCouponDao {
    @Query("SELECT * FROM shop_coupons WHERE shop_id = :shopId ORDER BY expires_at ASC")
    fun getPagingSource(shopId: Int): PagingSource<Int, ShopCoupon>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(coupons: List<ShopCoupon>)

    @Query("DELETE FROM shop_coupons WHERE shop_id = :shopId")
    suspend fun delete(shopId: Int)
}
