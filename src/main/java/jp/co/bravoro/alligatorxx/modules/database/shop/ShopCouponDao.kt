/*
 * Reads and writes coupon rows, and every read skips rows whose deleted_date is set, so
 * soft-deleted coupons are never returned. The two paging sources feed paged lists sorted by
 * soonest expiry. The other methods replace single rows or lists, or clear the table.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShopCouponDao {
    @Transaction
    @Query("SELECT * FROM shop_coupons WHERE deleted_date is null")
    fun getAll(): LiveData<List<ShopCoupon>>

    /**
     * Returns only unused coupons. Expiry is not checked by this query, so expired coupons still
     * appear.
     */
    @Transaction
    @Query("SELECT * FROM shop_coupons WHERE deleted_date is null AND used = 0 ORDER BY expires_date ASC")
    fun getShopCouponPagingSource(): PagingSource<Int, ShopCoupon>

    /**
     * Uses the same order but keeps used coupons too.
     */
    @Transaction
    @Query("SELECT * FROM shop_coupons WHERE deleted_date is null ORDER BY expires_date ASC")
    fun getManageShopCouponPagingSource(): PagingSource<Int, ShopCoupon>

    @Transaction
    @Query("DELETE FROM shop_coupons WHERE id = :shopCouponId")
    fun delete(shopCouponId: Int)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(shopCoupon: ShopCoupon)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(shopCoupons: List<ShopCoupon>)

    @Transaction
    @Query("DELETE FROM shop_coupons")
    fun deleteAll()
}
