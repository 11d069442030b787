/*
 * Room access to shop categories and their names, which sit in separate tables, so each table has
 * its own delete and insert.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data.category

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MappedShopCategoryDao {
    /**
     * Highest priority first; each category comes with all of its name rows.
     */
    @Query("SELECT * FROM shop_category ORDER BY priority DESC")
    fun getPagingSource(): PagingSource<Int, MappedShopCategory>
    /**
     * Emits a new list whenever the tables change, holding only rows whose is_selected flag is
     * set.
     */
    @Query("SELECT * FROM shop_category WHERE is_selected=1 ORDER BY priority DESC")
    fun getSelected(): Flow<List<MappedShopCategory>>
    @Query("DELETE FROM shop_category")
    suspend fun deleteAll()
    @Query("DELETE FROM shop_category_name")
    suspend fun deleteAllNames()
    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categories: List<MappedShopCategory.Data>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: MappedShopCategory.Data)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNames(names: List<MappedShopCategory.Name>)
}
