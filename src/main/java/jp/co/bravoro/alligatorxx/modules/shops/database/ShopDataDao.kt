/*
 * Reads shops with their images and categories as ShopData, either as Flows that re-emit on table
 * changes or as PagingSources for paged lists, with variants limited to user_id 1. It also removes
 * category-linked data in a fixed order of deletes.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.paging.PagingSource
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface ShopDataDao {
    /**
     * Transaction keeps the shop rows and the extra queries Room runs for the relation lists
     * consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM shops")
    fun getShops(): Flow<List<ShopData>>

    @Transaction
    @Query("SELECT * FROM shops")
    fun getPagingSource(): PagingSource<Int, ShopData>

    @Transaction
    @Query("SELECT * FROM shops WHERE user_id = 1")
    fun getManagementShops(): Flow<List<ShopData>>

    @Transaction
    @Query("SELECT * FROM shops WHERE user_id = 1")
    fun getManagementShopPagingSource(): PagingSource<Int, ShopData>

    @Transaction
    @Query("SELECT * FROM shops WHERE id = :id")
    fun getShop(id: Int): Flow<ShopData?>

    @Transaction
    @Query("SELECT * FROM shops WHERE id = :id AND user_id = 1")
    fun getManagementShop(id: Int): Flow<ShopData?>

    @Query("SELECT COUNT(*) FROM shops")
    suspend fun getShopCount(): Int

    @Query("""
        SELECT shop_id FROM shop_category_xref 
        WHERE shop_category_id IN (:shopCategoryIds)
    """)
    /**
     * A shop linked to several of the given categories appears once per link.
     */
    suspend fun getShopsByCategoryIds(shopCategoryIds: List<Int>): List<Int>

    @Query("""
        SELECT COUNT(DISTINCT shop_id) 
        FROM shop_category_xref 
        WHERE shop_category_id IN (:shopCategoryIds)
    """)
    /**
     * DISTINCT makes a shop in two of the given categories count once.
     */
    suspend fun getShopCountByCategoryIds(shopCategoryIds: List<Int>): Int

    /**
     * Only the shops in shopIds that have no category row left lose their images.
     */
    @Query("""
        DELETE FROM shop_images WHERE shop_id IN (:shopIds) AND shop_id NOT IN (
            SELECT DISTINCT shop_id FROM shop_category_xref
        )
    """)
    suspend fun deleteShopImagesByShopIds(shopIds: List<Int>)

    @Query("DELETE FROM shop_category_xref WHERE shop_category_id IN (:shopCategoryIds)")
    suspend fun deleteShopCategoryXRefsByCategoryIds(shopCategoryIds: List<Int>)

    @Query("""
        DELETE FROM shops WHERE id NOT IN (
            SELECT DISTINCT shop_id FROM shop_category_xref
        )
    """)
    suspend fun deleteShopsWithNoCategories()

    @Transaction
    suspend fun deleteShopDataByCategoryIds(shopCategoryIds: List<Int>) {
        // Shop ids must be read before their xref rows are deleted, or the lookup would find none.
        val shopIds = getShopsByCategoryIds(shopCategoryIds)

        deleteShopCategoryXRefsByCategoryIds(shopCategoryIds)

        // For example, shop 5 in categories 1 and 2 keeps its images when only category 1 is
        // deleted.
        deleteShopImagesByShopIds(shopIds)

        // This removes every shop with no category link left, not only the ones found above.
        deleteShopsWithNoCategories()
    }
}
