/*
 * Writes shop_category_xref links: delete clears all categories of one shop, and deleteAll empties
 * the table.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShopCategoryXRefDao {

    @Transaction
    @Query("DELETE FROM shop_category_xref WHERE shop_id = :shopId")
    fun delete(shopId: Int)

    /**
     * REPLACE makes a repeated shop and category pair overwrite the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shopCategories: List<ShopCategoryXRef>)

    @Transaction
    @Query("DELETE FROM shop_category_xref")
    fun deleteAll()
}
