/*
 * Removes and writes localized category names. save replaces any existing row with the same id,
 * and delete drops every name of one category.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShopCategoryNameDao {

    @Transaction
    @Query("DELETE FROM shop_category_name WHERE shop_category_id = :shopCategoryId")
    fun delete(shopCategoryId: Int)

    @Transaction
    @Query("DELETE FROM shop_category_name")
    fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(shopCategoryNames: List<ShopCategoryName>)
}
