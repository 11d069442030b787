/*
 * Writes and clears the links between shops and categories.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MappedShopCategoryXRefDao {
    /**
     * A pair that is already stored is replaced rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categoryXRefs:List<MappedShopCategoryXRef>)
    /**
     * Removes all category links of the given shop and leaves other shops' links intact.
     */
    @Query("DELETE FROM shop_category_xref WHERE shop_id=:shopId")
    suspend fun delete(shopId:Int)
    @Query("DELETE FROM shop_category_xref")
    suspend fun deleteAll()
}
