/*
 * Room entity for the shop_category table; its id is the parent key that shop_category_name and
 * shop_category_xref rows reference with cascading deletes.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.database.DateData

/**
 * Indexed on priority because the category queries sort by that column.
 */
@Entity(tableName = "shop_category",
    indices = [Index(value = ["priority"])]
)

/**
 * Room stores isSelected as an integer, which the selected-categories query filters on.
 */
data class ShopCategory(
    @PrimaryKey var id: Int = -1,
    var key: String = "",
    var priority: Int = -1,
    var createdAt: DateData? = null,
    var updatedAt: DateData? = null,
    var deletedAt: DateData? = null,
    var isSelected: Boolean = false
) : Serializable
