/*
 * Maintains shop-to-category links, clearing them either for one shop or for the whole table.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ManagementShopCategoryXRefDao {
    /**
     * REPLACE overwrites any existing row with the same shop_id, so inserting a new link moves
     * that shop to the new category instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopCategoryXRefs: List<ManagementShopCategoryXRef>)

    @Query("DELETE FROM management_shop_categories_x_ref WHERE shop_id = :shopId")
    suspend fun delete(shopId: Int)

    @Query("DELETE FROM management_shop_categories_x_ref")
    suspend fun deleteAll()
}
