/*
 * Room access for shop categories: a reactive read of each category together with its names, plus
 * bulk insert and clear operations for the category and name tables separately.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface ManagementShopCategoryDao {
    @Transaction
    @Query("SELECT * FROM management_shop_categories ORDER BY priority DESC")
    fun get(): Flow<List<ManagementShopCategory>>

    @Insert
    suspend fun insert(categories: List<ManagementShopCategory.Data>)

    @Insert
    suspend fun insertNames(shopCategoryNames: List<ManagementShopCategory.Name>)

    @Query("DELETE FROM management_shop_categories")
    suspend fun deleteAll()

    @Query("DELETE FROM management_shop_category_names")
    suspend fun deleteAllNames()
}
