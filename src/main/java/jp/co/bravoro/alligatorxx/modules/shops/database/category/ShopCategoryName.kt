/*
 * Room entity for one localized name of a shop category, keyed by its own id and linked to a
 * category through shop_category_id. Deleting the parent category cascades to its names.
 * ShopCategoryData compares whole lists of these objects, so the equality defined here decides
 * whether a category with its names counts as unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Objects

import jp.co.bravoro.alligatorxx.modules.database.DateData

/**
 * Both lookup columns are indexed; the shop_category_id index also serves the foreign key, which
 * Room warns about when it is missing.
 */
@Entity(
    tableName = "shop_category_name",
    indices = [
        Index(value = ["shop_category_id"]),
        Index(value = ["language_id"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ShopCategory::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("shop_category_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)

data class ShopCategoryName(
    @PrimaryKey var id: Int = -1,
    @ColumnInfo(name = "shop_category_id") var shopCategoryId: Int = -1,
    @ColumnInfo(name = "language_id") var languageId: Int = -1,
    var name: String = "",
    var createdAt: DateData? = null,
    var updatedAt: DateData? = null,
    var deletedAt: DateData? = null
) : Serializable {

    // Compares all seven fields, the nullable timestamps through Objects.equals, so two nulls
    // match; a name differing only in updatedAt makes its ShopCategoryData unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopCategoryName) return false
        if (this.id != other.id) return false
        if (this.shopCategoryId != other.shopCategoryId) return false
        if (this.languageId != other.languageId) return false
        if (this.name != other.name) return false
        if (!Objects.equals(this.createdAt, other.createdAt)) return false
        if (!Objects.equals(this.updatedAt, other.updatedAt)) return false
        if (!Objects.equals(this.deletedAt, other.deletedAt)) return false
        return true
    }

    // Hashes exactly the fields equals compares, so equal names always share a hash.
    override fun hashCode(): Int {
        return Objects.hash(
            this.id,
            this.shopCategoryId,
            this.languageId,
            this.name,
            this.createdAt,
            this.updatedAt,
            this.deletedAt
        )
    }
}
