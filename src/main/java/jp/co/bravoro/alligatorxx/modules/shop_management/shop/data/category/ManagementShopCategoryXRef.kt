/*
 * Links a shop to a category; because shop_id is the primary key, each shop holds at most one
 * category row.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "management_shop_categories_x_ref")
data class ManagementShopCategoryXRef (
    @PrimaryKey()
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "shop_category_id", index = true) val shopCategoryId: Int
)
