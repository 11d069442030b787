/*
 * Reads and writes shop_category rows: getAll emits all categories sorted by priority as a Flow
 * that Room re-emits when the table changes, and deleteAll clears the table.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao

interface ShopCategoryDao {

    @Transaction
    @Query("""
        SELECT * FROM shop_category
        ORDER BY priority
    """)
    fun getAll(): Flow<List<ShopCategory>>

    /**
     * REPLACE deletes the old row with the same id and inserts the new one, which can fire the
     * cascading deletes on names and shop links.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopCategoryName: ShopCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shopCategoryNames: List<ShopCategory>)

    @Transaction
    @Query("DELETE FROM shop_category")
    fun deleteAll()
}
