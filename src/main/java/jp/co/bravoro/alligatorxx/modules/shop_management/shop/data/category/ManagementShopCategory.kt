/*
 * Models a shop category as a Room row plus its per-language name rows, kept in two tables joined
 * on shop_category_id. Room builds ManagementShopCategory by reading a Data row and then every
 * Name row whose shop_category_id equals that row's id. The lookup method then picks a display
 * name from that list.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Room builds this holder from a query and does not store it as a table of its own; names is empty
 * when a category has no name rows.
 */
data class ManagementShopCategory(
    @Embedded val data: Data, @Relation(
        parentColumn = "id",
        entityColumn = "shop_category_id"
    ) val names: List<Name>
) {

    @Entity(tableName = "management_shop_categories")
    data class Data (
        @PrimaryKey @ColumnInfo(name = "id") val id: Int,
        @ColumnInfo(name = "key", index = true) val key: String,
        @ColumnInfo(name = "priority") val priority: Int,
        @ColumnInfo(name = "created_at") val createdAt: DateObject,
        @ColumnInfo(name = "updated_at") val updatedAt: DateObject,
        @ColumnInfo(name = "deleted_at") val deletedAt: DateObject?
    )

    @Entity(tableName = "management_shop_category_names")
    data class Name(
        @PrimaryKey @ColumnInfo(name = "id") val id: Int,
        @ColumnInfo(name = "shop_category_id", index = true) val shopCategoryId: Int,
        @ColumnInfo(name = "language_id") val languageId: Int,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "created_at") val createdAt: DateObject,
        @ColumnInfo(name = "updated_at") val updatedAt: DateObject,
        @ColumnInfo(name = "deleted_at") val deletedAt: DateObject?
    )

    /**
     * Returns the first non-empty name in list order for the given language, so blank entries are
     * skipped. For example, names (1,"") and (1,"Food") with languageId 1 give "Food", and a
     * language with no usable entry gives null.
     */
    fun getShopCategoryName(languageId: Int): String? {
        return names.find { it.languageId == languageId && it.name.isNotEmpty() }?.name
    }
}
