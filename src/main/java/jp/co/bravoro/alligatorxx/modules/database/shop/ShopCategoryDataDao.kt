package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * Loads all categories with their names in one transaction, as LiveData that re-emits when the
 * tables change.
 */
@Dao
interface ShopCategoryDataDao {
    @Transaction
    @Query("SELECT * FROM shop_category")
    fun getShopCategories(): LiveData<List<ShopCategoryData>>
}
