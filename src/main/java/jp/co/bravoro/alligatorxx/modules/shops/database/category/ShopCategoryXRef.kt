/*
 * Room join entity pairing a shop id with a category id, one row per pair.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key makes a repeated pair a conflict; only the category column has a foreign key,
 * so deleting a category removes its links, while shop_id is not checked against any table.
 */
@Entity(
    tableName = "shop_category_xref",
    primaryKeys = ["shop_id", "shop_category_id"],
    indices = [
        Index("shop_category_id"),
        Index("shop_id")
    ],
    foreignKeys = [
        ForeignKey(
            entity = ShopCategory::class,
            parentColumns = ["id"],
            childColumns = ["shop_category_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ShopCategoryXRef(
    @ColumnInfo(name = "shop_id")
    val shopId: Int,
    @ColumnInfo(name = "shop_category_id")
    val shopCategoryId: Int
)
