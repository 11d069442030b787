/*
 * Writes shop-to-category links. Calling delete for a shop's id and then inserting new pairs
 * replaces that shop's set, while deleteAll clears every link.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShopCategoryXRefDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categoryXRefs: List<ShopCategoryXRef>)

    @Query("DELETE FROM shop_category_xref WHERE shop_id = :shopId")
    suspend fun delete(shopId: Int)

    @Query("DELETE FROM shop_category_xref")
    suspend fun deleteAll()
}
