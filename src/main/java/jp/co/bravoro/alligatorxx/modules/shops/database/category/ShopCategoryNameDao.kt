/*
 * Writes shop_category_name rows: insert replaces rows that share an id, and deleteAll empties the
 * table.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShopCategoryNameDao {
    /**
     * Removes every name of one category, whatever its language.
     */
    @Transaction
    @Query("DELETE FROM shop_category_name WHERE shop_category_id = :shopCategoryId")
    fun delete(shopCategoryId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shopCategoryNames: List<ShopCategoryName>)

    @Transaction
    @Query("DELETE FROM shop_category_name")
    fun deleteAll()
}
