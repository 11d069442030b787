/*
 * Room access to the category and category-name tables. Each insert replaces any row with the same
 * primary key, and the queries that return ShopCategory also load its names.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.category

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ShopCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: ShopCategory.Data)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categories: List<ShopCategory.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNames(names: List<ShopCategory.Name>)

    /**
     * id is the primary key, so GROUP BY keeps one row per category; pages come in ascending id.
     */
    @Query("SELECT * FROM shop_categories GROUP BY id ORDER BY id ASC")
    fun getPagingSource(): PagingSource<Int, ShopCategory>

    @Query("SELECT * FROM shop_categories WHERE isSelected = 1")
    fun getSelected(): Flow<List<ShopCategory>>

    /**
     * This leaves the names in place; deleteAllNames clears them.
     */
    @Query("DELETE FROM shop_categories")
    suspend fun deleteAll()

    @Query("DELETE FROM shop_category_names")
    suspend fun deleteAllNames()
}
