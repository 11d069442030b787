/*
 * Room model of a shop category and its names per language. Data rows live in shop_categories and
 * Name rows in shop_category_names. The relation loads every Name whose shop_category_id equals
 * Data.id into names.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.category

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class ShopCategory(
    @Embedded
    val data: Data,
    @Relation(
        parentColumn = "id",
        entityColumn = "shop_category_id"
    )
    val names: List<Name>
){
    /**
     * Returns the first name for the language that is not empty, or null; if language 2 has only
     * an empty name, the result is null rather than an empty string.
     */
    fun getName(languageId: Int): String?{
        return names.firstOrNull { it.languageId == languageId && it.name.isNotEmpty() }?.name
    }
    @Entity(tableName = "shop_categories", indices = [Index("key")])
    data class Data(
        @PrimaryKey val id: Int,
        val key: String,
        val priority: Int,
        val createdAt: DateObject,
        val updatedAt: DateObject,
        val deletedAt: DateObject?,
        val isSelected:Boolean
    )

    @Entity(tableName = "shop_category_names", indices = [Index("id"), Index("shop_category_id")])
    data class Name(
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "shop_category_id") val shopCategoryId: Int,
        val languageId: Int,
        val name: String,
        val createdAt: DateObject,
        val updatedAt: DateObject,
        val deletedAt: DateObject?
    )
}
