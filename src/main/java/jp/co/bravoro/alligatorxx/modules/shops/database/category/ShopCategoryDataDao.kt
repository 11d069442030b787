/*
 * Loads categories with their localized names. For each query Room reads shop_category, then
 * fetches the shop_category_name rows whose shop_category_id matches. It does both reads in one
 * transaction.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

@Dao
interface ShopCategoryDataDao {
    @Transaction
    @Query("""
        SELECT * FROM shop_category
        ORDER BY priority
    """)
    fun getShopCategories(): Flow<List<ShopCategoryData>>

    @Transaction
    @Query("""
        SELECT * FROM shop_category WHERE isSelected = 1
        ORDER BY priority
    """)
    /**
     * Room writes true as 1, so this keeps only the categories marked selected.
     */
    fun getSelectedShopCategories(): Flow<List<ShopCategoryData>>

    @Transaction
    @Query("""
        SELECT * FROM shop_category
        ORDER BY priority
    """)
    /**
     * Same rows and order as getShopCategories, served page by page for Paging.
     */
    fun getPagingSource(): PagingSource<Int, ShopCategoryData>

}
