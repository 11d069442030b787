/*
 * Join row linking a shop to a category. The composite key allows one row per pair, and inserting
 * the same pair again replaces the old row.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "shop_category_xref",
    primaryKeys = ["shop_id", "shop_category_id"],
    indices = [
        Index("shop_id"),
        Index("shop_category_id")
    ]
)
data class ShopCategoryXRef (
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "shop_category_id") val shopCategoryId: Int
)
