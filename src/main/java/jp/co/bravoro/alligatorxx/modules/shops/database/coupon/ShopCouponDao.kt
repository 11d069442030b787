/*
 * Gives Room access to shop_coupons through observable Flow queries, PagingSource queries for
 * paged lists, replacing inserts, deletes and a count. The two paged queries differ only in
 * whether soft-deleted rows (deleted_at set) are hidden.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.coupon

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ShopCouponDao {
    @Query("SELECT * FROM shop_coupons")
    fun getAll(): Flow<List<ShopCoupon>>

    /**
     * Hides soft-deleted rows and lists the newest created first.
     */
    @Query("SELECT * FROM shop_coupons WHERE shop_id = :shopId AND deleted_at IS NULL ORDER BY created_at DESC")
    fun getShopCouponPagingSource(shopId: Int): PagingSource<Int, ShopCoupon>

    /**
     * Unlike the query above, this keeps rows whose deleted_at is set.
     */
    @Query("SELECT * FROM shop_coupons WHERE shop_id = :shopId ORDER BY created_at DESC")
    fun getManagementShopCouponPagingSource(shopId: Int): PagingSource<Int, ShopCoupon>

    /**
     * REPLACE overwrites any stored row with the same id, so inserting the same server data twice
     * leaves one row per coupon.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopCoupons: List<ShopCoupon>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopCoupon: ShopCoupon)

    @Query("DELETE FROM shop_coupons")
    suspend fun deleteAll()

    /**
     * This is a physical delete, so it also removes rows already marked deleted.
     */
    @Query("DELETE FROM shop_coupons WHERE shop_id = :shopId")
    suspend fun deleteByShopId(shopId: Int)

    @Query("DELETE FROM shop_coupons WHERE id = :shopCouponId")
    suspend fun deleteByShopCouponId(shopCouponId: Int)

    /**
     * Emits null while no row has this id, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM shop_coupons WHERE id = :shopCouponId")
    fun getShopCoupon(shopCouponId: Int): Flow<ShopCoupon?>

    /**
     * The count includes soft-deleted rows, so it can exceed what the non-management paged list
     * shows.
     */
    @Query("SELECT COUNT(*) FROM shop_coupons WHERE shop_id = :shopId")
    suspend fun getShopCouponCountByShopId(shopId: Int): Int
}
