/*
 * Join row linking one shop to one category; the two ids together form the key, so each pair is
 * stored once.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data.category

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    "shop_category_xref",
    primaryKeys = ["shop_id", "shop_category_id"],
)
data class MappedShopCategoryXRef(
    @ColumnInfo("shop_id") val shopId:Int,
    @ColumnInfo("shop_category_id") val shopCategoryId:Int,
)
