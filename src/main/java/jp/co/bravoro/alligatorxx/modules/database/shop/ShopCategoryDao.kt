/*
 * Declares the storage operations for shop categories, with reads exposed as LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.lifecycle.LiveData

interface ShopCategoryDao {
    fun getAll(): LiveData<List<ShopCategory?>?>
    fun save(shopCategoryName: ShopCategory)
    fun save(shopCategoryNames: List<ShopCategory>)
    fun deleteAll()
}
