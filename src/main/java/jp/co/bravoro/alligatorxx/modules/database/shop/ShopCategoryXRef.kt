/*
 * Links a shop to a category, and the composite key stores each shop and category pair at most
 * once.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "shop_category_xref", primaryKeys = ["shop_id", "shop_category_id"])
data class ShopCategoryXRef(
    @ColumnInfo(name = "shop_id")
    val shopId: Int,
    @ColumnInfo(name = "shop_category_id")
    val shopCategoryId: Int
)
