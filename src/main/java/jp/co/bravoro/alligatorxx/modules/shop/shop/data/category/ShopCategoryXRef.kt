package jp.co.bravoro.alligatorxx.modules.shop.shop.data.category

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "shop_category_x_ref",
    primaryKeys = ["shopId", "shopCategoryId"],
    indices = [
        Index("shopId"),
        Index("shopCategoryId")
    ]
)
/**
 * Join row linking a shop to a category. The composite key stores each pair once.
 */
data class ShopCategoryXRef (
    val shopId: Int,
    val shopCategoryId: Int
)
