/*
 * Clears or writes shop-category links. Saving a pair that already exists replaces it rather than
 * failing on the composite key.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShopCategoryXRefDao {
    @Transaction
    @Query("DELETE FROM shop_category_xref")
    fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(shopCategories: List<ShopCategoryXRef>)
}
