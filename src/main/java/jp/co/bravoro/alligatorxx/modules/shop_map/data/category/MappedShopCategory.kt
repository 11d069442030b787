/*
 * Room schema for shop categories: a shop_category row and its per-language shop_category_name
 * rows, loaded together as one MappedShopCategory. Room fills names by matching each name's
 * shop_category_id to the category's id, so a category without name rows gets an empty list.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data.category

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class MappedShopCategory(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "id", entityColumn = "shop_category_id",
    )
    val names: List<Name>,
) {
    /**
     * Returns the first non-empty name for the language, so an empty name yields to a later row of
     * that language; null when none match, e.g. only language 1 names and languageId 2.
     */
    fun getName(languageId: Int): String? =
        names.firstOrNull { it.languageId == languageId && it.name.isNotEmpty() }?.name

    @Entity("shop_category")
    data class Data(
        @PrimaryKey val id: Int,
        val key: String,
        val priority: Int,
        @ColumnInfo("created_at") val createdAt: DateObject,
        @ColumnInfo("updated_at") val updatedAt: DateObject,
        @ColumnInfo("deleted_at") val deletedAt: DateObject?,
        @ColumnInfo("is_selected") val isSelected: Boolean
    )

    @Entity("shop_category_name")
    data class Name(
        @PrimaryKey val id:Int,
        @ColumnInfo("shop_category_id")
        val shopCategoryId:Int,
        @ColumnInfo("language_id")
        val languageId:Int,
        val name:String,
        @ColumnInfo("created_at") val createdAt: DateObject,
        @ColumnInfo("updated_at") val updatedAt: DateObject,
        @ColumnInfo("deleted_at") val deletedAt: DateObject?,
    )
}
